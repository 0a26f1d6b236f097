/*
 * Shows a dialog with a title, a message, a close button and an optional link button that opens a
 * URL in another app. The constructor only stores the texts, the URL and the button flag, and
 * onCreate inflates the layout and copies them into the views.
 */
package io.github.lorlabex.swrvpns.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import io.github.lorlabex.swrvpns.R;

public class AlertMessageDialog extends Dialog {
    TextView AlertTitle,contentMessage,closeDialog,openAlertLink;
    String alertTitleStr,contentMessageStr,contentUrl,linkTitle;
    boolean openAlertShow;
    /**
     * ButtonTitle is the link button's label, and url is read only when that button is tapped.
     */
    public AlertMessageDialog( Context context,String ButtonTitle,String alertTitle,String contentMessage,boolean openButton,String url) {
        super(context);
        this.alertTitleStr=alertTitle;
        this.contentMessageStr=contentMessage;
        this.contentUrl=url;
        this.linkTitle=ButtonTitle;
        this.openAlertShow=openButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_message_dialog);
        // Set after setContentView so the dialog spans the full screen width and is only as tall
        // as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AlertTitle=findViewById(R.id.AlertTitle);
        contentMessage=findViewById(R.id.contentMessage);
        closeDialog=findViewById(R.id.closeDialog);
        openAlertLink=findViewById(R.id.openAlertLink);

        AlertTitle.setText(alertTitleStr);
        contentMessage.setText(contentMessageStr);
        openAlertLink.setText(linkTitle);
        // When openButton is false the link button is removed from the layout and url is never
        // used.
        openAlertLink.setVisibility(openAlertShow?View.VISIBLE:View.GONE);

        openAlertLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_VIEW with the parsed URL lets the system pick an app that can handle
                    // it. Any exception thrown while starting it, such as no app being able to
                    // handle it, is shown as a long toast with the exception's message instead of
                    // propagating.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl));
                    getContext().startActivity(intent);
                }catch (Exception e){
                  Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
