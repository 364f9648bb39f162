/*
 * Tracks one bound service for a ServiceConnector: the set of client ServiceConnections, the
 * current binder and component name, and a state code. bindService asks the connector's connection
 * manager to bind, with this object as the callback. If that succeeds, it schedules a delayed
 * message 1 on the connector's handler. onServiceConnected and onServiceDisconnected cancel that
 * message under the connector's lock and pass the event on to each client. The state codes set
 * here are 1 after connecting, 2 when unbound or disconnected, and 3 during a bind attempt.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import com.google.android.gms.common.internal.zzah;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionState implements ServiceConnection {
    public final Set<ServiceConnection> connections = new HashSet();
    public ServiceConnector owner;
    public final zzah config;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    /**
     * Starts at 2, the same value used after an unbind or a disconnect.
     */
    public int state = 2;

    public ServiceConnectionState(ServiceConnector connector, zzah e) {
        this.owner = connector;
        this.config = e;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final void addConnection(ServiceConnection serviceConnection, String packageName) {
        ServiceConnector.getConnectionManager(this.owner);
        ServiceConnector.getContext(owner);
        this.config.zzall();
        // Because this is a set, adding the same connection twice leaves one entry.
        this.connections.add(serviceConnection);
    }

    public final void bindService(String string) {
        // State 3 marks the bind attempt until a callback or a failure changes it.
        this.state = 3;
        this.bound = ServiceConnector.getConnectionManager(this.owner).zza(
                ServiceConnector.getContext(owner), string, this.config.zzall(),
                this, this.config.zzalk());
        // The delayed message, keyed by config, is removed on connect, on disconnect or on unbind,
        // so it fires only if none of these happens within the retry delay.
        if (bound) {
            Message message = ServiceConnector.getHandler(owner).obtainMessage(1, this.config);
            ServiceConnector.getHandler(owner).sendMessageDelayed(message, ServiceConnector.getRetryDelay(owner));
        } else {
            // A failed bind returns the state to 2 and releases any partial registration. The
            // IllegalArgumentException that Android throws for a connection that was never
            // registered is ignored.
            this.state = 2;
            try {
                ServiceConnector.getConnectionManager(this.owner);
                ServiceConnector.getContext(owner).unbindService(this);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public final boolean hasConnection(ServiceConnection serviceConnection) {
        return this.connections.contains(serviceConnection);
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final void removeConnection(ServiceConnection serviceConnection, String packageName) {
        ServiceConnector.getConnectionManager(this.owner);
        ServiceConnector.getContext(owner);
        this.connections.remove(serviceConnection);
    }

    public final void unbindService2(String string) {
        // The pending message is cancelled before unbinding, so it cannot fire for a connection
        // already torn down.
        ServiceConnector.getHandler(this.owner).removeMessages(1, this.config);
        ServiceConnector.getConnectionManager(this.owner);
        ServiceConnector.getContext(this.owner).unbindService(this);
        this.bound = false;
        this.state = 2;
    }

    public final int getState() {
        return this.state;
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final boolean hasNoConnections() {
        return this.connections.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Holding the connector's lock keeps the client set, binder and state consistent while
        // each client is notified.
        synchronized (ServiceConnector.getLock(this.owner)) {
            ServiceConnector.getHandler(this.owner).removeMessages(1, this.config);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : this.connections) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every client has been told of the connection.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ServiceConnector.getLock(this.owner)) {
            ServiceConnector.getHandler(this.owner).removeMessages(1, this.config);
            this.binder = null;
            // On disconnect the binder is cleared but the component name is kept.
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : this.connections) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
