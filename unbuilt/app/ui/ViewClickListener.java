// unreached library cases of app/ui/ViewClickListener
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

            case 1:

                c8.d_2 delegate = (c8.d_2) target;
                EditText editText = delegate.i;
                /**
                 * With no EditText attached, both the clear and the call to q are skipped; a null
                 * Editable still leads to q.
                 */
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
                /**
                 * Delegates to u on the target with no checks.
                 */
                time.u();
                break;

            case 3:

                c8.w_2 editText0 = (c8.w_2) target;
                TextView textView = editText0.f;
                if (textView != null) {

                    // The cursor end is taken before the toggle so it can be put back afterwards;
                    // a negative value means there is no selection, and it is not restored.
                    final int selection = textView.getSelectionEnd();

                    TextView textView0;

                    // Toggles masking: if the password transformation is active, it is removed to
                    // show the text; otherwise the text is masked.
                    if ((textView0 = editText0.f) != null && textView0.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText0.f.setTransformationMethod(null);
                    } else {
                        editText0.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selection >= 0) {
                        editText0.f.setSelection(selection);
                    }

                    editText0.q();
                }
                break;

            default:

                ((com.google.android.material.datepicker.m_2) target).H();
                /**
                 * After H, throw null raises a NullPointerException, so this branch never returns
                 * normally.
                 */
                throw null;
