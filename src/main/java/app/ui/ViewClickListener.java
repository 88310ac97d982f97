package app.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ResponseListener;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

/**
 * The target type depends on mode: 0 Animations, 1 c8.d_2, 2 c8.k_2, 3 c8.w_2, otherwise the date
 * picker class. A mismatched pair throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public ViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0:

                final int timelineContentHeight = Animations.MODE_NONE;

                Animations animations = (Animations) target;
                // When offline, no request is sent and only a message is shown.
                if (animations.isNetworkAvailable()) {
                    // The more layout is hidden and progress is shown before sending; both
                    // listeners receive animations so they can update it with the result.
                    animations.moreLayout.setVisibility(View.GONE);
                    animations.progressDialog.show();
                    String baseUrl = SplashScreen.baseUrl;
                    ResponseListener listener = new ResponseListener(animations, 1);
                    RequestErrorListener errorListener = new RequestErrorListener(animations, 0);
                    z2.c_2 request = new z2.c_2("https://storage.example/v0/b/example-bucket/o/jsonfiles%2Fvideos.txt?alt=media&token",
                            null, listener, errorListener, 0);
                    com.bumptech.glide.f_2.l(animations).a(request);
                } else {
                    a8.k_2.f(animations.rootLayout, "Please check your network connection", 0).g();
                }
                break;

            case 1:

                c8.d_2 delegate = (c8.d_2) target;
                EditText editText = delegate.i;
                // Does nothing if the field has not been set.
                if (editText != null) {

                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                break;

            case 2:

                final c8.k_2 time = (c8.k_2) target;
                time.u();
                break;

            case 3:

                c8.w_2 editText0 = (c8.w_2) target;
                TextView textView = editText0.f;
                if (textView != null) {

                    // Read before swapping the transformation method so the cursor position
                    // survives the toggle.
                    final int selection = textView.getSelectionEnd();

                    TextView textView0;

                    // Masked text becomes plain text, and anything else becomes masked.
                    if ((textView0 = editText0.f) != null && textView0.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText0.f.setTransformationMethod(null);
                    } else {
                        editText0.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when there is no selection, and that value is not
                    // passed to setSelection.
                    if (selection >= 0) {
                        editText0.f.setSelection(selection);
                    }

                    editText0.q();
                }
                break;

            default:

                ((com.google.android.material.datepicker.m_2) target).H();
                throw null;
        }
    }
}
