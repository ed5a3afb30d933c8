package com.google.android.gcm;

/**
 * Stand-in for the push library's callback type: the app hands one to
 * ServerUtilities.setRCGcmOperation so that push messages reach the app. No push server is here,
 * so no message ever arrives and the type declares no callbacks.
 */
public interface RCGcmOperation {
}
