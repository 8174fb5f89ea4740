package library.androidbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;

import library.androidbase.R;

public class CustomSelectImageDialog extends Dialog {

    public CustomSelectImageDialog(Context context) {
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the other dialogs, the listener setters below depend on this layout and so only
        // work after the dialog is created.
        setContentView(R.layout.widget_dialog_custom_select_image);
    }

    public void setTakeAPhotoListener(View.OnClickListener value) {
        AppCompatButton button = findViewById(R.id.btn_take_a_photo);
        // The button does not close the dialog by itself; the listener has to call dismiss when
        // that is wanted.
        button.setOnClickListener(value);
    }

    public void setAlbumListener(View.OnClickListener value) {
        AppCompatButton button = findViewById(R.id.btn_album);
        button.setOnClickListener(value);
    }

    public void setCancelListener(View.OnClickListener value) {
        AppCompatButton button = findViewById(R.id.btn_cancel);
        button.setOnClickListener(value);
    }

}
