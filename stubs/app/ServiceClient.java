package app;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import o.DejavooTerminal$ClientSettings;
import o.SerialPortDevice;
import o.UnconnectedClient;
import o.ClientConnectionCallbacks;

/**
 * Stand-in for the Play services sign-in client that app.BundleClientBuilder and app.OptionsClientBuilder
 * build (a sign-in service is not rebuilt here): it never connects and asks for sign-in.
 */
final class ServiceClient extends UnconnectedClient {
    ServiceClient(Context context, Looper looper, boolean requireSettings, DejavooTerminal$ClientSettings settings,
            Bundle options, ClientConnectionCallbacks connected, SerialPortDevice failed) {
        super("com.google.android.gms.signin.internal.ISignInService");
    }

    ServiceClient(Context context, Looper looper, boolean requireSettings, DejavooTerminal$ClientSettings settings,
            ClientOptions options, ClientConnectionCallbacks connected, SerialPortDevice failed) {
        this(context, looper, requireSettings, settings, new Bundle(), connected, failed);
    }

    @Override
    public boolean requiresSignIn() {
        return true;
    }
}
