// Stand-in for the Square In-App Payments SDK (sqip; not served by any registry; billing): starts the card entry
// screen and reads its result. No card can be charged here: the screen ends cancelled.
package sqip;

import android.app.Activity;
import android.content.Intent;

public final class CardEntry {

    public static final int DEFAULT_CARD_ENTRY_REQUEST_CODE = 51789;

    static final String EXTRA_CARD_ENTRY_RESULT = "sqip.card_entry_result";

    private CardEntry() {
    }

    public static void startCardEntryActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CardEntryActivity.class), DEFAULT_CARD_ENTRY_REQUEST_CODE);
    }

    /**
     * Calls back only for a result that came from the card entry screen.
     */
    public static void handleActivityResult(Intent data, Callback<CardEntryActivityResult> callback) {
        if (data == null || !data.hasExtra(EXTRA_CARD_ENTRY_RESULT))
            return;
        callback.onResult(new CardEntryActivityResult(null));
    }
}
