/*
 * Hosts the app through Capacitor's BridgeActivity; the empty body adds no behavior of its own.
 */
package com.talvador.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
