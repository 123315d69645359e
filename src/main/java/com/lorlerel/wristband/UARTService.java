/*
 * A service that does nothing but exist: it has no start handling, and onBind returns null, so it
 * can be started but not bound.
 */
package com.lorlerel.wristband;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the service that talks to the wristband over BLE UART. The band is a device these
 * machines lack, so this service only runs; it sends and receives nothing.
 */
public class UARTService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
