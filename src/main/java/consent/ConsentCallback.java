package consent;

import app.ui.GeneralCallback;

/** The consent form's dismissed listener: hands the result to the splash's consent callback. */
public class ConsentCallback implements k8.b_2 {
    public final GeneralCallback callback;

    public ConsentCallback(GeneralCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(i2.b_2 formError) {
        callback.c(formError);
    }
}
