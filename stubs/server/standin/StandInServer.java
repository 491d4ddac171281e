// Stand-in for the app's backend, which can't be had: a small HTTP server on loopback at the port of
// the string web_root. Every answer is computed from the request; pinyin comes from pinyin4j, the
// traditional form, stroke counts, the lunar calendar and the solar terms from ICU4J; article titles
// from the app's src/main/assets/database.sql. Sign-in and payment are plain stand-ins: any
// SMS code is accepted for a well-formed number, auth is always 0, and no order is ever paid.
package standin;

import com.alibaba.fastjson.JSON;
import com.ibm.icu.impl.CalendarAstronomer;
import com.ibm.icu.text.AlphabeticIndex;
import com.ibm.icu.text.Transliterator;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.ULocale;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {
    private static final String BOY = "浩宇轩博文涛俊杰明辉志强子豪一鸣思远天佑瑞泽晨阳宸铭皓昊然睿哲逸凯航宏伟毅嘉";
    private static final String GIRL = "欣怡梓涵雨婷思琪佳慧诗雅若曦静雯梦瑶雪晴语嫣可馨婉清彤悦妍琳萱淑芷蕾璐颖菲晓";
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String ELEMENTS = "木木火火土土金金水水";
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SOURCES = {"tangshi", "yiyuan", "chengyu", "geyan", "zhongguo", "guodian"};
    private static final String[] SOURCE_CHARACTERS = {"月明春风", "乾坤元亨", "鹏程锦绣", "德诚信勤", "华夏中和", "雅颂诗书"};
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Transliterator TRADITIONAL = Transliterator.getInstance("Hans-Hant");
    private static final AlphabeticIndex.ImmutableIndex<String> STROKE_INDEX =
            new AlphabeticIndex<String>(ULocale.forLanguageTag("zh-Hant-u-co-stroke")).buildImmutableIndex();
    private static final Map<Character, Integer> STROKES = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final Random random = new Random();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** Title and category of each article the app ships, by id. */
    private final Map<Integer, String[]> articles = new HashMap<>();

    /** Listens on the port of the string web_root in src/main/res/values/strings.xml. */
    public static StandInServer start() throws IOException {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher root = Pattern.compile("name=\"web_root\">http://127\\.0\\.0\\.1:(\\d+)/<").matcher(strings);
        if (!root.find()) {
            throw new IllegalStateException("web_root does not point at loopback");
        }
        return new StandInServer(Integer.parseInt(root.group(1)));
    }

    private StandInServer(int port) throws IOException {
        String database = new String(Files.readAllBytes(Paths.get("src/main/assets/database.sql")), StandardCharsets.UTF_8);
        Matcher row = Pattern.compile("\\((\\d+), \\d+, '([^']*)', '([^']*)'\\)").matcher(database);
        while (row.find()) articles.put(Integer.parseInt(row.group(1)), new String[]{row.group(2), row.group(3)});
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String[] path = uri.getRawPath().substring(1).split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            Map<String, String> form = parseForm(exchange.getRequestBody());
            switch (path[0]) {
                case "names": send(exchange, JSON.toJSONString(names(form))); break;
                case "details": send(exchange, JSON.toJSONString(details(form.get("xingshi"), form.get("mingzi"), form.get("birthday")))); break;
                case "article": send(exchange, JSON.toJSONString(article(Integer.parseInt(path[1])))); break;
                case "dictionary": send(exchange, JSON.toJSONString(dictionary(path[1]))); break;
                case "birthday": send(exchange, JSON.toJSONString(birthday(path[1]))); break;
                case "captcha": captcha(exchange); break;
                case "sms": send(exchange, sms(path)); break;
                case "login": send(exchange, login(path)); break;
                case "order": send(exchange, createOrder(form)); break;
                case "orders": send(exchange, JSON.toJSONString(ordersOf(path[1]))); break;
                case "pay": send(exchange, pay(path)); break;
                case "namelist": send(exchange, JSON.toJSONString(nameList(form))); break;
                case "analysis": send(exchange, JSON.toJSONString(bazi(new LinkedHashMap<>(), lunar(date(form.get("birthday")))))); break;
                case "namecompare": send(exchange, JSON.toJSONString(compare(form))); break;
                case "reflect": send(exchange, form.getOrDefault("content_", "").isEmpty() ? "0" : "1"); break;
                default: exchange.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The strokes of a character's traditional form, from the label of its bucket ("11劃") in ICU's stroke index. */
    private static int strokes(char c) {
        return STROKES.computeIfAbsent(c, k -> {
            String label = STROKE_INDEX.getBucket(STROKE_INDEX.getBucketIndex(TRADITIONAL.transliterate(String.valueOf(k)))).getLabel();
            return Integer.parseInt(label.replaceAll("\\D", ""));
        });
    }

    private static int[] grids(String surname, String given) {
        int s = 0, g = 0;
        for (char c : surname.toCharArray()) s += strokes(c);
        for (char c : given.toCharArray()) g += strokes(c);
        int tian = surname.length() == 1 ? s + 1 : s;
        int ren = strokes(surname.charAt(surname.length() - 1)) + strokes(given.charAt(0));
        int di = given.length() == 1 ? g + 1 : g;
        int zong = s + g;
        int wai = Math.max(2, zong - ren + 1);
        return new int[]{tian, di, ren, wai, zong};
    }

    /** 81 numbers, of which the lucky ones score high. */
    private static float score(String surname, String given) {
        float total = 0;
        for (int grid : grids(surname, given)) {
            total += lucky(grid) ? 20 : 13;
        }
        return total;
    }

    private static boolean lucky(int number) {
        int n = (number - 1) % 81 + 1;
        return "1 3 5 6 7 8 11 13 15 16 17 18 21 23 24 25 29 31 32 33 35 37 39 41 45 47 48 52 57 61 63 65 67 68 81 "
                .contains(" " + n + " ") || n == 1;
    }

    /** 20 distinct names of the form: the best scorers of all its names, in random order among equal scores. */
    private List<Map<String, Object>> names(Map<String, String> form) {
        String surname = form.get("xingshi");
        String pool = "女".equals(form.get("gender")) ? GIRL : BOY;
        String fixed = form.getOrDefault("special_one", "");
        int num = Integer.parseInt(form.getOrDefault("num", "1"));
        List<String> candidates = new ArrayList<>();
        for (char first : pool.toCharArray()) {
            if (surname.indexOf(first) >= 0) continue;
            if (num != 2) {
                candidates.add(String.valueOf(first));
            } else if (!fixed.isEmpty()) {
                if (fixed.indexOf(first) < 0) Collections.addAll(candidates, fixed + first, first + fixed);
            } else {
                for (char second : pool.toCharArray()) {
                    if (second != first && surname.indexOf(second) < 0) candidates.add("" + first + second);
                }
            }
        }
        Collections.shuffle(candidates, random);
        candidates.sort(Comparator.comparing((String given) -> score(surname, given)).reversed());
        List<Map<String, Object>> names = new ArrayList<>();
        for (String given : candidates.subList(0, Math.min(20, candidates.size()))) {
            Map<String, Object> name = new LinkedHashMap<>();
            name.put("xing", surname);
            name.put("name_", given);
            name.put("score_", score(surname, given));
            names.add(name);
        }
        return names;
    }

    private static Calendar date(String text) {
        String[] parts = text.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]), 12, 0);
        return calendar;
    }

    private static String cycle(int index) {
        return STEMS.charAt(index % 10) + "" + BRANCHES.charAt(index % 12);
    }

    /** Stem-branch pairs of year, month and day, and the lunar date. */
    private static String[] lunar(Calendar gregorian) {
        ChineseCalendar chinese = new ChineseCalendar(gregorian.getTime());
        int year = chinese.get(ChineseCalendar.YEAR) - 1;
        int month = chinese.get(ChineseCalendar.MONTH);
        int day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        // The 八字 month begins at a 节: the 寅 month at 立春, when the sun stands at 315°, each next one 30° on.
        double sun = Math.toDegrees(new CalendarAstronomer(gregorian.getTimeInMillis()).getSunLongitude());
        int term = (int) ((sun + 45) % 360 / 30);
        int solarYear = gregorian.get(Calendar.YEAR) - (gregorian.get(Calendar.MONTH) < 2 && term >= 10 ? 1 : 0);
        String monthPair = STEMS.charAt(((solarYear - 4) % 5 * 2 + 2 + term) % 10) + "" + BRANCHES.charAt((term + 2) % 12);
        long days = Math.floorDiv(gregorian.getTimeInMillis() + gregorian.get(Calendar.ZONE_OFFSET), 86400000L);
        String dayPair = cycle((int) Math.floorMod(days + 17, 60));
        String leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        String lunarDate = "农历" + cycle(year) + "年" + leap + (month + 1) + "月" + day + "日";
        return new String[]{cycle(year), monthPair, dayPair, lunarDate, String.valueOf(ANIMALS.charAt(year % 12))};
    }

    private Map<String, Object> details(String surname, String given, String birthday) {
        Calendar born = date(birthday == null || birthday.isEmpty() ? "2020-1-1" : birthday);
        String[] lunar = lunar(born);
        int[] grids = grids(surname, given);
        String[] gridNames = {"tiange", "dige", "renge", "waige", "zongge"};
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("name_", surname + given);
        details.put("name_xingshi", surname);
        details.put("name_name", given);
        details.put("gongli", birthday);
        details.put("nongli", lunar[3]);
        details.put("birth_type", "1");
        float total = score(surname, given);
        details.put("score_", total);
        details.put("score_1", Math.min(100, total + 3));
        details.put("score_3", total);
        bazi(details, lunar);
        // Each character's element, by the last digit of its strokes, scores as much as the 八字 lacks of it.
        String elements = (String) details.get("wuxing");
        float fit = 0;
        for (char c : given.toCharArray()) {
            String element = String.valueOf("水木木火火土土金金水".charAt(strokes(c) % 10));
            fit += 3 - (elements.length() - elements.replace(element, "").length());
        }
        details.put("score_2", 60 + 40 * fit / (3 * given.length()));
        details.put("name_ziyi", given + "：寓意美好");
        details.put("name_yinlv", pinyin(surname + given, true));
        details.put("name_zixing", "字形结构匀称");
        details.put("name_wuge", "天格" + grids[0] + " 地格" + grids[1] + " 人格" + grids[2] + " 外格" + grids[3] + " 总格" + grids[4]);
        for (int i = 0; i < 5; i++) {
            details.put(gridNames[i], grids[i]);
            details.put(gridNames[i] + "_text", grids[i] + "：" + (lucky(grids[i]) ? "吉" : "凶"));
        }
        return details;
    }

    /** 八字, its five elements and the 用神 they call for. */
    private static Map<String, Object> bazi(Map<String, Object> answer, String[] lunar) {
        StringBuilder elements = new StringBuilder();
        for (String pair : new String[]{lunar[0], lunar[1], lunar[2]}) elements.append(ELEMENTS.charAt(STEMS.indexOf(pair.charAt(0))));
        answer.put("bazi", lunar[0] + "年 " + lunar[1] + "月 " + lunar[2] + "日");
        answer.put("wuxing", elements.toString());
        String missing = "";
        for (char e : "金木水火土".toCharArray()) if (elements.indexOf(String.valueOf(e)) < 0) missing += e;
        answer.put("wuxingfenxi", "八字五行为" + elements + (missing.isEmpty() ? "，五行俱全" : "，缺" + missing));
        answer.put("yongshenfenxi", missing.isEmpty() ? "五行平衡，用神取日主所生" : "宜以" + missing.charAt(0) + "为用神");
        answer.put("shuxiang", lunar[4]);
        return answer;
    }

    /** The older screens' list: names of the chosen sources' characters, fixed characters kept. */
    private List<Map<String, Object>> nameList(Map<String, String> form) {
        String surname = form.get("xingshi");
        StringBuilder pool = new StringBuilder("girl".equals(form.get("gender")) ? GIRL : BOY);
        for (int i = 0; i < SOURCES.length; i++) {
            if ("true".equals(form.get(SOURCES[i]))) pool.append(SOURCE_CHARACTERS[i]);
        }
        List<Map<String, Object>> names = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String first = form.getOrDefault("special_one", "");
            String second = form.getOrDefault("special_two", "");
            if (first.isEmpty()) first = String.valueOf(pool.charAt(random.nextInt(pool.length())));
            if (second.isEmpty()) second = String.valueOf(pool.charAt(random.nextInt(pool.length())));
            String given = "1".equals(form.get("num")) ? first : first + second;
            Map<String, Object> name = new LinkedHashMap<>();
            name.put("xingshi", surname);
            name.put("name_", given);
            name.put("score_", (int) score(surname, given));
            name.put("gender_", form.get("gender"));
            name.put("birth_type", Integer.parseInt(form.getOrDefault("birth_type", "2")));
            name.put("birthday_", form.get("birthday"));
            names.add(name);
        }
        return names;
    }

    /** Both names' five grids and scores. */
    private static Map<String, Object> compare(Map<String, String> form) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String[] gridNames = {"tiange_", "dige_", "renge_", "waige_", "zongge_"};
        for (String n : new String[]{"1", "2"}) {
            String surname = form.get("xing_" + n);
            String given = form.get("name_" + n);
            int[] grids = grids(surname, given);
            answer.put("xing_" + n, surname);
            answer.put("name_" + n, given);
            answer.put("score_" + n, (int) score(surname, given));
            for (int i = 0; i < 5; i++) answer.put(gridNames[i] + n, grids[i]);
        }
        return answer;
    }

    private Map<String, Object> article(int id) {
        String[] shipped = articles.get(id);
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", id);
        article.put("title", shipped[0]);
        article.put("body", "<p>" + shipped[1] + "：《" + shipped[0] + "》的正文。</p>");
        return article;
    }

    private static String pinyin(String text, boolean marks) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        if (marks) {
            format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
            format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        }
        StringBuilder result = new StringBuilder();
        try {
            for (char c : text.toCharArray()) {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (result.length() > 0) result.append(' ');
                result.append(readings == null ? String.valueOf(c) : readings[0]);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        // pinyin4j marks the third tone with a breve; pinyin uses a caron.
        String[][] thirdTone = {{"ă", "ǎ"}, {"ĕ", "ě"}, {"ĭ", "ǐ"}, {"ŏ", "ǒ"}, {"ŭ", "ǔ"}};
        String marked = result.toString();
        for (String[] tone : thirdTone) marked = marked.replace(tone[0], tone[1]);
        return marked;
    }

    private static Map<String, Object> dictionary(String word) {
        String traditional = TRADITIONAL.transliterate(word);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("hanzi", word);
        entry.put("jianti", word);
        entry.put("fanti", traditional);
        entry.put("pinyin1", pinyin(word, false));
        entry.put("pinyin2", pinyin(word, true));
        entry.put("jibenjieshi", word + "：读作 " + pinyin(word, true) + "，繁体作" + traditional + "。");
        entry.put("xiangxijieshi", "");
        return entry;
    }

    private static Map<String, Object> birthday(String text) {
        Calendar day = date(text);
        String[] lunar = lunar(day);
        int month = day.get(Calendar.MONTH);
        Map<String, Object> birthday = new LinkedHashMap<>();
        birthday.put("gn", text);
        birthday.put("nn", lunar[3]);
        birthday.put("suici", lunar[0] + "年 " + lunar[1] + "月 " + lunar[2] + "日");
        birthday.put("shuxing", lunar[4]);
        birthday.put("constellation", SIGNS[day.get(Calendar.DAY_OF_MONTH) < SIGN_START[month] ? month : month + 1]);
        birthday.put("season", "冬冬春春春夏夏夏秋秋秋冬".charAt(month) + "季");
        String pair = lunar[2];
        birthday.put("chong", "冲" + ANIMALS.charAt((BRANCHES.indexOf(pair.charAt(1)) + 6) % 12));
        for (String key : new String[]{"xinxiu", "solar_terms", "tszf", "pzbj", "yi", "ji", "jsyq", "xsyq", "holiday"}) {
            birthday.put(key, "—");
        }
        return birthday;
    }

    private void captcha(HttpExchange exchange) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code.toString(), 14, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Set-Cookie", "my_cookie=" + code + "; Path=/");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static String message(String msg) {
        return "{\"msg\":\"" + msg + "\"}";
    }

    /** sms/phone/client/captcha/product/imei */
    private String sms(String[] path) {
        if (path.length < 6 || !path[1].matches("1[3-9]\\d{9}")) return message("手机号码格式不正确");
        sentCodes.put(path[1], String.valueOf(100000 + random.nextInt(900000)));
        return message("success");
    }

    /** login/phone/client/code/product/imei: any code is accepted for a number that was sent one. */
    private String login(String[] path) {
        if (path.length < 6 || !sentCodes.containsKey(path[1])) return message("fail");
        return "{\"msg\":\"success\",\"auth\":0}";
    }

    private synchronized String createOrder(Map<String, String> form) {
        String number = String.valueOf(System.currentTimeMillis()) + orders.size();
        Map<String, String> meta = new LinkedHashMap<>();
        meta.put("price", form.get("price"));
        meta.put("project_name", form.get("project_name"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("mobile", form.get("mobile"));
        order.put("order_num", number);
        order.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.put("order_status", "1");
        order.put("meta_value", JSON.toJSONString(meta));
        orders.add(order);
        return "{\"msg\":\"success\",\"out_trade_no\":\"" + number + "\"}";
    }

    private synchronized List<Map<String, Object>> ordersOf(String phone) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (phone.equals(order.get("mobile"))) mine.add(order);
        }
        return mine;
    }

    /** pay/method/subject/price/channel/phone/imei/order: the provider's parameters, never paid. */
    private String pay(String[] path) {
        String order = path[path.length - 1];
        String nonce = Long.toHexString(random.nextLong());
        String data = path[1].equals("paywithAlipay")
                ? "out_trade_no=" + order + "&amp;total_amount=" + path[3] + "&amp;subject=" + path[2] + "&amp;nonce=" + nonce
                : "{\"appid\":\"standin\",\"partnerid\":\"standin\",\"prepayid\":\""
                + order + "\",\"noncestr\":\"" + nonce + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"sign\":\"" + nonce + "\"}";
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msg", "success");
        answer.put("responseData", data);
        return JSON.toJSONString(answer);
    }
}
