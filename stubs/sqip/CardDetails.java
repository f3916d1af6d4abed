// Stand-in for the Square In-App Payments SDK (sqip; not served by any registry; billing): a card with its
// payment nonce; card entry here never yields one.
package sqip;

public final class CardDetails {

    private final Card mCard;
    private final String mNonce;

    CardDetails(Card card, String nonce) {
        mCard = card;
        mNonce = nonce;
    }

    public Card getCard() {
        return mCard;
    }

    public String getNonce() {
        return mNonce;
    }
}
