/*
 * Immutable event that pairs a payload with product data. Its priority is always Priority.DEFAULT
 * and its code is always reported as null, so only the two fields decide equality and hashing.
 */
package app.transport;

import app.payload.Payload;

public final class TransportEvent {
    public final Payload payload;
    public final ProductData productData;
    public TransportEvent(Payload payload, ProductData productData) {
        this.payload = payload;

        this.productData = productData;
    }
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + ", productData=" + this.productData + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof TransportEvent) {
                TransportEvent other = (TransportEvent) obj;
                // Both fields must be non-null here and in hashCode, since they are dereferenced
                // directly.
                if (this.payload.equals(other.payload) && Priority.DEFAULT.equals(Priority.DEFAULT) && this.productData.equals(other.productData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in payload, priority and product data in turn; the
        // products overflow and wrap in int arithmetic.
        int hashCode = ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ Priority.DEFAULT.hashCode()) * 1000003;
        return this.productData.hashCode() ^ hashCode;
    }

}
