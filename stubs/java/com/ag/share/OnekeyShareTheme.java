// Stand-in for the one-key share panel theme (share service not rebuilt).
package com.ag.share;

/**
 * Look of the share panel.
 */
public enum OnekeyShareTheme {
    CLASSIC
}
