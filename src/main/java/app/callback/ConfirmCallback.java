package app.callback;

/** A confirmed choice or a permission result (Boolean). */
public interface ConfirmCallback {
    void onConfirm(Object result);
}
