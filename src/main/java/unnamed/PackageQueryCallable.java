/*
 * Callable that first calls zzbal on the object returned by zzcir.zza for the stored service. It
 * then returns the result of b on that object's zzaws, called with the request's package name and
 * the two stored strings.
 */
package unnamed;

import com.google.android.gms.internal.zzcgi;
import com.google.android.gms.internal.zzcir;

import java.util.concurrent.Callable;

public final class PackageQueryCallable implements Callable {
    public zzcir service;
    public zzcgi request;
    public String packageName;
    public String query;

    public PackageQueryCallable(zzcir zzcir, zzcgi zzcgi, String str, String str2) {
        this.service = zzcir;
        this.request = zzcgi;
        this.packageName = str;
        this.query = str2;
    }

    @Override
    public final Object call() {
        zzcir.zza(service).zzbal();
        // The result is returned as an untyped Object, and any exception passes out of call to
        // whoever runs it.
        return zzcir.zza(service).zzaws().b(request.packageName, packageName, query);
    }
}
