/*
 * Reports whether Bluetooth is available and switched on, using the device's default adapter.
 */
package com.gallenex.dilawri.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class Utility
{
	/**
	 * True when the device has a Bluetooth adapter and it is on.
	 */
	public static boolean isBluetoothEnable(Context context)
	{
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	}
}
