package com.nordetix.photoold.util;

import com.google.android.gcm.RCGcmOperation;

/**
 * The app's receiver of push operations, handed to the push library at start.
 */
public class GcmOperationHandler implements RCGcmOperation {
}
