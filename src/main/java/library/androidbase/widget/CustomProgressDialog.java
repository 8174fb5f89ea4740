package library.androidbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatTextView;

import library.androidbase.R;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setters in this dialog need this layout to be in place, so they must not be called
        // before onCreate.
        setContentView(R.layout.widget_dialog_custom_progress);
    }

    public void setMessage(String value) {
        // Throws when called before the dialog is created, because tv is not in the view tree yet.
        AppCompatTextView textView = findViewById(R.id.tv);
        textView.setText(value);
    }

}
