// Stand-in for the Square In-App Payments SDK (sqip; not served by any registry; billing): a card
// entered; card entry here never yields one.
package sqip;

public final class Card {

    private final String mLastFourDigits;
    private final String mPostalCode;

    Card(String lastFourDigits, String postalCode) {
        mLastFourDigits = lastFourDigits;
        mPostalCode = postalCode;
    }

    public String getLastFourDigits() {
        return mLastFourDigits;
    }

    public String getPostalCode() {
        return mPostalCode;
    }
}
