/*
 * Declares the app's activity, inheriting all behavior unchanged from Capacitor's BridgeActivity.
 */
package com.cyvelia.destine;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
