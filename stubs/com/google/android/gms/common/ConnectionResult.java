// Stand-in for the play services' failed-connection result, which is not rebuilt.
package com.google.android.gms.common;

public class ConnectionResult {
}
