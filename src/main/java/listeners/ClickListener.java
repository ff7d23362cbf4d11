/*
 * Acts on a tap on a settings row according to the kind it was built with. It can finish the
 * screen, open the language screen with an extra naming this screen, share a store link as plain
 * text, show a rating dialog, or open the developer's store page. It returns Unit so it can serve
 * as a Kotlin click lambda.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.language.LanguageActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.setting.SettingActivity;

import app.databinding.RateDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The settings rows by kind: 0 back, 1 language, 2 share, 3 rate, 4 more apps. */
public final class ClickListener extends Lambda implements Function1 {
    public final SettingActivity activity;
    public final int kind;

    public ClickListener(SettingActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        switch (kind) {
            // Kind 0 only closes this screen and starts nothing.
            case 0:
                activity.finish();
                break;
            case 1:
                Intent language = new Intent(activity, LanguageActivity.class);
                language.putExtra("key_tracking_screen_from", "SettingActivity");
                activity.startActivity(language);
                break;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(share);
                break;
            case 3:
                showRateDialog();
                break;
            // Every kind other than 0 to 3 lands here, not only 4.
            default:
                openStore("dev?id=" + activity.getString(R.string.developer_id));
                break;
        }
        return Unit.INSTANCE;
    }

    /** The rate dialog: its button opens the app's store page for four stars or more, then closes. */
    private void showRateDialog() {
        Dialog dialog = new Dialog(activity);
        // The layout is inflated with a null parent because the dialog becomes its container
        // through setContentView.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
        RateDialogBinding binding = new RateDialogBinding(root);
        dialog.setContentView(root);
        binding.rateText.setOnClickListener(v -> {
            // Ratings below four only close the dialog: for example, 3.5 stars skips the store,
            // while 4 opens it.
            if (binding.ratingBar.getRating() >= 4) {
                openStore("details?id=" + activity.getPackageName());
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void openStore(String path) {
        // Prefixes the path with the market scheme, so both the rate target and the more-apps
        // target open in the store app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + path)));
    }
}
