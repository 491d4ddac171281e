/*
 * Shows one of three pages of text about a name in a single TextView, chosen by the "index"
 * argument and filled from the CNNameDetails passed under "arguments". Each page is built as one
 * string in which "@" marks where a title ends and its body begins. showContent splits on "@" to
 * measure the titles, removes the marks and colors each title range black. Page 0 covers the
 * characters and overall rating of the name, page 1 the two analyses, and page 2 the naming advice
 * for the person's zodiac sign.
 */
package com.lantavan.analysis.master.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantavan.analysis.master.R;
import com.lantavan.analysis.master.bean.CNNameDetails;

public class NameDetailsFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onViewCreated, so it is null until then; showContent only runs
     * after that binding.
     */
    @BindView(R.id.content)
    TextView content;

    /**
     * Must be present in the arguments whenever index is 0, 1 or 2, because each build method
     * calls its getters.
     */
    private CNNameDetails nameDetails;
    /**
     * Page selector: 0 for the name page, 1 for the analysis page, 2 for the zodiac page. Any
     * other value gives an empty page.
     */
    private int index;

    /**
     * Titles in display order. Page 0 uses the first two and page 1 the last two, and each is
     * followed by "@" so showContent can find where it ends.
     */
    private String[] titles = {"用字意义：", "名字总评：", "五行分析：", "用神分析："};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.name_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // With no arguments Bundle nothing is read and showContent is never called, so the
        // TextView keeps whatever the layout gives it.
        Bundle args = getArguments();
        if (args != null) {
            nameDetails = (CNNameDetails) args.getSerializable("arguments");
            index = args.getInt("index", 0);
            showContent();
        }
    }

    private void showContent() {
        String text = "";
        switch (index) {
            case 0:
                text = buildNameText();
                break;
            case 1:
                text = buildAnalysisText();
                break;
            case 2:
                text = buildZodiacText();
                break;
            default:
                break;
        }
        // The lengths come from the split pieces because the spanned text no longer holds the "@"
        // marks, so the first piece is exactly the first title. With index outside 0..2 the text
        // is "", split yields one empty piece, and the first span covers zero characters.
        String[] segments = text.split("@");
        SpannableStringBuilder span = new SpannableStringBuilder(text.replace("@", ""));
        // 设置标题颜色
        span.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.black)),
                0,
                segments[0].length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Two titles need four segments: title, body, title, body. For "五行分析：@\n{a}\n@用神分析：@\n{b}"
        // the segments are the first title, "\n{a}\n", the second title and "\n{b}", so the second
        // span starts at segments[0].length() + segments[1].length(). The zodiac page has one "@"
        // and so two segments, and only its first title is colored.
        if (segments.length > 3) {
            span.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.black)),
                    segments[0].length() + segments[1].length(),
                    segments[0].length() + segments[1].length() + segments[2].length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        content.setText(span);
    }

    /**
     * Produces "title0@\n（1）…\n（2）…\n@title1@\n…". That is three marks and four segments, so both
     * titles are colored.
     */
    private String buildNameText() {
        return new StringBuffer()
                .append(titles[0])
                .append("@\n")
                .append("（1）")
                .append(nameDetails.getName_xingshi())
                .append("\n")
                .append("（2）")
                .append(nameDetails.getName_name())
                .append("\n@")

                .append(titles[1])
                .append("@\n")
                .append("字义：")
                .append(nameDetails.getName_ziyi())
                .append("\n音律：")
                .append(nameDetails.getName_yinlv())
                .append("\n字形：")
                .append(nameDetails.getName_zixing())
                .append("\n五格：")
                .append(nameDetails.getName_wuge())
                .toString();
    }

    /**
     * Has the same four-segment shape as buildNameText: the first title, the element analysis, the
     * second title, then the second analysis.
     */
    private String buildAnalysisText() {
        return new StringBuffer()
                .append(titles[2])
                .append("@\n")
                .append(nameDetails.getWuxingfenxi())
                .append("\n@")
                .append(titles[3])
                .append("@\n")
                .append(nameDetails.getYongshenfenxi())
                .toString();
    }

    /**
     * Picks the recommended and the avoided radical lists for the zodiac sign. getShuxiang must
     * not return null, since equals is called on it. A value that matches none of the twelve signs
     * leaves both lists empty, so the page shows only the header line followed by two line breaks.
     */
    private String buildZodiacText() {
        String shuxiang = nameDetails.getShuxiang();
        String good = "";
        String bad = "";
        if (shuxiang.equals("鼠")) {
            good = "（1）起名宜有：宀、米、豆、鱼、艹、金、玉、人、木、月、田、钅、亻等部首为吉。";
            bad = "（2）起名忌有：山、刀、力、弓、土、穴、心、石、皮、氵、马、酉、才、火、车、水等部首。";
        } else if (shuxiang.equals("牛")) {
            good = "（1）起名宜有：水、艹、豆、米、金、玉、宀、人、木、氵、钅、亻等部首为吉。";
            bad = "（2）起名忌有：月、火、田、车、马、石、血、纟、刀、几等部首。";
        } else if (shuxiang.equals("虎")) {
            good = "（1）起名宜有：山、玉、金、木、示、水、月、犭、马、氵、钅等部首为吉。";
            bad = "（2）起名忌有：日、火、田、口、几、纟、石、刀、血、弓、父、足等部首。";
        } else if (shuxiang.equals("龙")) {
            good = "（1）起名宜有：水、金、玉、白、赤、月、鱼、酉、人、氵、钅、亻等部首为吉。";
            bad = "（2）起名忌有：土、田、木、禾、示、心、日、石、艹、力、刀、纟、犭、火等部首。";
        } else if (shuxiang.equals("兔")) {
            good = "（1）起名宜有：月、艹、山、田、人、禾、木、宀、金、白、玉、豆、钅、亻等部首为吉。";
            bad = "（2）起名忌有：马、车、石、刀、力、皮、水、川、氵等部首。";
        } else if (shuxiang.equals("蛇")) {
            good = "（1）起名宜有：艹、虫、豆、鱼、酉、木、田、山、金、玉、月、土、钅、禾、宀、马、羊、牛、羽、忄、心、辶、廴、几等部首为吉。";
            bad = "（2）起名忌有：小、石、刀、血、弓、火、人、犭、父、纟等部首。";
        } else if (shuxiang.equals("马")) {
            good = "（1）起名宜有：艹、金、玉、木、禾、虫、米、人、月、土、才、钅、亻等部首为吉。";
            bad = "（2）起名忌有：田、日、火、水、车、石、力、刀、酉、马等部首。";
        } else if (shuxiang.equals("羊")) {
            good = "（1）起名宜有：金、白、玉、月、田、豆、米、马、禾、木、人、艹、鱼、亻等部首为吉。";
            bad = "（2）起名忌有：小、犭、纟、车、山、水、日、火、氵等部首。";
        } else if (shuxiang.equals("猴")) {
            good = "（1）起名宜有：木、禾、金、玉、豆、米、田、山、月、水、人、氵、亻等部首为吉。";
            bad = "（2）起名忌有：火、石、口、冖、纟、刀、力、皮、犭等部首。";
        } else if (shuxiang.equals("鸡")) {
            good = "（1）起名宜有：米、豆、虫、木、禾、玉、月、宀、山、艹、金、钅等部首为吉。";
            bad = "（2）起名忌有：石、犭、刀、力、日、酉、血、弓、才、乡、车、马等部首。";
        } else if (shuxiang.equals("狗")) {
            good = "（1）起名宜有：鱼、豆、米、宀、马、金、玉、艹、田、木、月、禾、水、人、氵、钅、亻等部首为吉。";
            bad = "（2）起名忌有：火、石、纟、山、才、日、酉、车、刀、父、言等部首。";
        } else if (shuxiang.equals("猪")) {
            good = "（1）起名宜有：豆、米、鱼、水、金、玉、月、木、人、山、土、艹、氵、亻等部首为吉。";
            bad = "（2）起名忌有：纟、石、刀、力、血、弓、几、皮、父等部首。";
        }
        // The single "@" after the header gives two segments, so only the header is colored.
        return new StringBuffer()
                .append("属相为“")
                .append(shuxiang)
                .append("”的人：@\n")
                .append(good)
                .append("\n")
                .append(bad)
                .toString();
    }
}
