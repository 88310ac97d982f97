/*
 * Subclass of AdEvents with no members, so every callback keeps the AdEvents behavior.
 */
package app.ui;

import ads.AdEvents;

public final class DefaultListener extends AdEvents {
}
