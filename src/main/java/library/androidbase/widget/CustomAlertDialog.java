package library.androidbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import library.androidbase.R;

public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        // The content view is only set in onCreate, so the setters below find their views only
        // after the dialog has been shown or created.
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_custom_alert1);
    }

    @Override
    public void setTitle(int value) {
        // findViewById returns null before onCreate has run, and then setText throws.
        AppCompatTextView button = findViewById(R.id.tv_title);
        button.setText(value);
    }

    public void setTitle(String value) {
        AppCompatTextView button = findViewById(R.id.tv_title);
        button.setText(value);
    }

    public void hideTitle() {
        AppCompatTextView textView = findViewById(R.id.tv_title);
        // GONE removes the title from the layout as well as hiding it.
        textView.setVisibility(View.GONE);
    }

    public void setMessage(int value) {
        AppCompatTextView button = findViewById(R.id.tv_message);
        button.setText(value);
    }

    public void setMessage(String value) {
        AppCompatTextView button = findViewById(R.id.tv_message);
        button.setText(value);
    }

    public void setConfirmText(int value) {
        AppCompatButton button = findViewById(R.id.btn_confirm);
        button.setText(value);
    }

    public void setConfirmText(String value) {
        AppCompatButton button = findViewById(R.id.btn_confirm);
        button.setText(value);
    }

    public void setCancelText(int value) {
        AppCompatButton button = findViewById(R.id.btn_cancel);
        button.setText(value);
    }

    public void setCancelText(String value) {
        AppCompatButton button = findViewById(R.id.btn_cancel);
        button.setText(value);
    }

    public void hideCancelButton() {
        AppCompatButton button = findViewById(R.id.btn_cancel);
        // Hides the cancel button and frees its space, leaving only the confirm button.
        button.setVisibility(View.GONE);
    }

    public void setConfirmListener(View.OnClickListener value) {
        AppCompatButton button = findViewById(R.id.btn_confirm);
        // The listener replaces any earlier one; the dialog is not dismissed unless the listener
        // does that itself.
        button.setOnClickListener(value);
    }

    public void setCancelListener(View.OnClickListener value) {
        AppCompatButton button = findViewById(R.id.btn_cancel);
        button.setOnClickListener(value);
    }

}
