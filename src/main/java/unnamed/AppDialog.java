/*
 * Builds the dialog's layout, title and two button handlers in its constructor. A tap on buy hands
 * the owning activity to BillingStore and waits for its Boolean reply, and a tap on close only
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prinevia.pluscamera.R;

/**
 * The purchase dialog: the buy button asks the billing service, which unlocks everything only when
 * it reports the purchase.
 */
public class AppDialog extends Dialog {
    public final Activity activity;

    public AppDialog(final Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_purchase);
        setTitle(R.string.purchase_title);
        findViewById(R.id.purchase_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingStore.purchase(activity, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean paid) {
                        // A toast reports both outcomes; after a failure the dialog stays open so
                        // the user can try again.
                        Toast.makeText(activity, paid ? R.string.purchase_done : R.string.purchase_failed,
                                Toast.LENGTH_SHORT).show();
                        if (paid) {
                            // The dialog is dismissed first, so no dialog window is left on the
                            // activity that recreate() rebuilds.
                            dismiss();
                            activity.recreate();
                        }
                    }
                });
            }
        });
        findViewById(R.id.purchase_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
