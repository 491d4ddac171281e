// Stand-in for afinal's AjaxCallBack (afinal is not served by any registry): written from its callers.
package net.tsz.afinal.http;

/** Answer of a FinalHttp request, on the main thread. */
public abstract class AjaxCallBack<T> {

    /**
     * No onStart or onLoading here, unlike afinal's AjaxCallBack.
     */
    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
