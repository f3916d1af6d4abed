// Stand-in for the Square In-App Payments SDK (sqip; not served by any registry; billing): how card entry
// ended; here it always ends cancelled, unpaid, with no card.
package sqip;

public final class CardEntryActivityResult {

    private final CardDetails mSuccessValue;

    CardEntryActivityResult(CardDetails successValue) {
        mSuccessValue = successValue;
    }

    public boolean isSuccess() {
        return mSuccessValue != null;
    }

    public boolean isCanceled() {
        return mSuccessValue == null;
    }

    public CardDetails getSuccessValue() {
        if (mSuccessValue == null)
            throw new IllegalStateException("Card entry was canceled");
        return mSuccessValue;
    }
}
