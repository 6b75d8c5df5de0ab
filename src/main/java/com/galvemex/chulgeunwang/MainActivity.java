/*
 * Launches the app as an unchanged Capacitor BridgeActivity, adding no behavior of its own.
 */
package com.galvemex.chulgeunwang;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body leaves all startup to BridgeActivity.
 */
public class MainActivity extends BridgeActivity {}
