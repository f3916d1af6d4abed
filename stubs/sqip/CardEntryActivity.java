// Stand-in for the Square In-App Payments SDK (sqip; not served by any registry; billing): the card entry
// screen. No payment can be taken here, so it closes at once: cancelled, no card.
package sqip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(CardEntry.EXTRA_CARD_ENTRY_RESULT, "canceled"));
        finish();
    }
}
