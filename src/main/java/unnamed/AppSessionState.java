/*
 * Holds one app's measurement record under appId as public fields, each with a getter and a
 * setter. The dirty flag records whether any setter changed a stored value since the last
 * clearDirty. Every method calls appMeasurement.zzawx().zzve() before it reads or writes a field,
 * and so does the constructor once its two fields are assigned. Setters compare old and new
 * values, numbers and booleans directly and strings through zzclq.zzas, then OR the result into
 * dirty, so one change keeps the flag set until clearDirty. nextBundleIndex advances a counter
 * that wraps to 0 past the int range, and takeReferrer hands out the referrer once and then clears
 * it.
 */
package unnamed;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.internal.zzchm;
import com.google.android.gms.internal.zzcim;
import com.google.android.gms.internal.zzclq;

public final class AppSessionState {
    /**
     * Fixed at construction; getAppId returns it, and nextBundleIndex passes it through zzchm.zzjk
     * into its overflow log entry.
     */
    public final String appId;
    /**
     * Also fixed at construction; every method reaches zzawx() through it, and nextBundleIndex
     * also reaches zzawy() for logging.
     */
    public final zzcim appMeasurement;
    /**
     * Turned on by any setter whose new value differs from the stored one and unconditionally by
     * nextBundleIndex, and turned off only by clearDirty; direct assignments to the public fields
     * bypass this flag.
     */
    public boolean dirty;
    public long launchCount;
    public long firstActiveTime;
    public long lastActiveTime;
    public long lastBundleTime;
    public long lastSessionTime;
    public long sessionCount;
    public long lastEventTime;
    public long lastUpdateTime;
    public String googleAppId;
    public String appInstanceId;
    public String appVersion;
    public boolean adIdEnabled;
    public long lastActivityTime;
    public long totalActiveTime;
    public String admobAppId;
    public long eventCount;
    public long crashCount;
    public String appIdToken;
    /**
     * Kept within 0 to 2147483647 by the non-negative check in setBundleIndex and the wrap in
     * nextBundleIndex, but a direct write to this public field skips both.
     */
    public long bundleIndex;
    /**
     * getReferrer reads it and leaves it in place, while takeReferrer reads it and then clears it.
     */
    public String referrer;
    public long tokenExpireTime;
    public long installTime;
    public boolean dataCollectionEnabled;
    public String countryCode;

    @WorkerThread
    public AppSessionState(zzcim appMeasurement, String appId) {
        // Both arguments go through zzbq checks, appMeasurement through checkNotNull and appId
        // through zzgm, before either field is assigned.
        zzbq.checkNotNull(appMeasurement);
        zzbq.zzgm(appId);
        this.appMeasurement = appMeasurement;
        this.appId = appId;
        this.appMeasurement.zzawx().zzve();
    }

    @WorkerThread
    public final void nextBundleIndex() {
        this.appMeasurement.zzawx().zzve();
        long newIndex = this.bundleIndex + 1L;
        // The limit is the largest int value, so the stored index never leaves the int range
        // through this method.
        if (newIndex > 2147483647L) {
            this.appMeasurement.zzawy().zzazf().zzj("Bundle index overflow. appId", zzchm.zzjk(this.appId));
            newIndex = 0L;
        }
        this.dirty = true;
        this.bundleIndex = newIndex;
    }

    @WorkerThread
    public final long getTokenExpireTime() {
        this.appMeasurement.zzawx().zzve();
        return this.tokenExpireTime;
    }

    @WorkerThread
    public final long getBundleIndex() {
        this.appMeasurement.zzawx().zzve();
        return this.bundleIndex;
    }

    @WorkerThread
    public final long getFirstActiveTime() {
        this.appMeasurement.zzawx().zzve();
        return this.firstActiveTime;
    }

    @WorkerThread
    public final long getLastActiveTime() {
        this.appMeasurement.zzawx().zzve();
        return this.lastActiveTime;
    }

    @WorkerThread
    public final long getSessionCount() {
        this.appMeasurement.zzawx().zzve();
        return this.sessionCount;
    }

    @WorkerThread
    public final long getLastSessionTime() {
        this.appMeasurement.zzawx().zzve();
        return this.lastSessionTime;
    }

    @WorkerThread
    public final long getLastBundleTime() {
        this.appMeasurement.zzawx().zzve();
        return this.lastBundleTime;
    }

    @WorkerThread
    public final long getLastEventTime() {
        this.appMeasurement.zzawx().zzve();
        return this.lastEventTime;
    }

    @WorkerThread
    public final boolean isDataCollectionEnabled() {
        this.appMeasurement.zzawx().zzve();
        return this.dataCollectionEnabled;
    }

    @WorkerThread
    public final long getLastUpdateTime() {
        this.appMeasurement.zzawx().zzve();
        return this.lastUpdateTime;
    }

    @WorkerThread
    public final String getAppId() {
        this.appMeasurement.zzawx().zzve();
        return this.appId;
    }

    @WorkerThread
    public final long getEventCount() {
        this.appMeasurement.zzawx().zzve();
        return this.eventCount;
    }

    @WorkerThread
    public final long getInstallTime() {
        this.appMeasurement.zzawx().zzve();
        return this.installTime;
    }

    @WorkerThread
    public final long getLastActivityTime() {
        this.appMeasurement.zzawx().zzve();
        return this.lastActivityTime;
    }

    @WorkerThread
    public final String getAppIdToken() {
        this.appMeasurement.zzawx().zzve();
        return this.appIdToken;
    }

    @WorkerThread
    public final boolean isAdIdEnabled() {
        this.appMeasurement.zzawx().zzve();
        return this.adIdEnabled;
    }

    @WorkerThread
    public final long getTotalActiveTime() {
        this.appMeasurement.zzawx().zzve();
        return this.totalActiveTime;
    }

    @WorkerThread
    public final long getCrashCount() {
        this.appMeasurement.zzawx().zzve();
        return this.crashCount;
    }

    @WorkerThread
    public final String getAdmobAppId() {
        this.appMeasurement.zzawx().zzve();
        return this.admobAppId;
    }

    @WorkerThread
    public final String getGoogleAppId() {
        this.appMeasurement.zzawx().zzve();
        return this.googleAppId;
    }

    @WorkerThread
    public final String getReferrer() {
        this.appMeasurement.zzawx().zzve();
        return this.referrer;
    }

    @WorkerThread
    public final String takeReferrer() {
        this.appMeasurement.zzawx().zzve();
        String oldReferrer = this.referrer;
        setReferrer(null);
        return oldReferrer;
    }

    @WorkerThread
    public final String getAppInstanceId() {
        this.appMeasurement.zzawx().zzve();
        return this.appInstanceId;
    }

    @WorkerThread
    public final String getCountryCode() {
        this.appMeasurement.zzawx().zzve();
        return this.countryCode;
    }

    @WorkerThread
    public final long getLaunchCount() {
        this.appMeasurement.zzawx().zzve();
        return this.launchCount;
    }

    @WorkerThread
    public final String getAppVersion() {
        this.appMeasurement.zzawx().zzve();
        return this.appVersion;
    }

    @WorkerThread
    public final void setCountryCode(String countryCode) {
        this.appMeasurement.zzawx().zzve();
        // Every String setter ORs the negation of zzclq.zzas(old, new) into dirty, so a call that
        // zzas treats as no change leaves dirty as it was and never clears it.
        this.dirty |= !zzclq.zzas(this.countryCode, countryCode);
        this.countryCode = countryCode;
    }

    @WorkerThread
    public final void setLaunchCount(long launchCount) {
        boolean changed = true;
        this.appMeasurement.zzawx().zzve();
        boolean wasDirty = this.dirty;
        if (this.launchCount == launchCount) {
            changed = false;
        }
        this.dirty = changed | wasDirty;
        this.launchCount = launchCount;
    }

    @WorkerThread
    public final void setBundleIndex(long bundleIndex) {
        boolean valid = bundleIndex >= 0;
        zzbq.checkArgument(valid);
        this.appMeasurement.zzawx().zzve();
        boolean wasDirty = this.dirty;
        this.dirty = this.bundleIndex != bundleIndex | wasDirty;
        this.bundleIndex = bundleIndex;
    }

    @WorkerThread
    public final void setAdIdEnabled(boolean isAdIdEnabled) {
        boolean changed;
        this.appMeasurement.zzawx().zzve();
        if (this.adIdEnabled != isAdIdEnabled) {
            changed = true;
        } else {
            changed = false;
        }
        this.dirty |= changed;
        this.adIdEnabled = isAdIdEnabled;
    }

    @WorkerThread
    public final void setDataCollectionEnabled(boolean dataCollectionEnabled) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.dataCollectionEnabled != dataCollectionEnabled;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    @WorkerThread
    public final void setAppInstanceId(String appInstanceId) {
        this.appMeasurement.zzawx().zzve();
        if (TextUtils.isEmpty(appInstanceId)) {
            appInstanceId = null;
        }
        this.dirty = !zzclq.zzas(this.appInstanceId, appInstanceId) | this.dirty;
        this.appInstanceId = appInstanceId;
    }

    @WorkerThread
    public final void setReferrer(String referrer) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= !zzclq.zzas(this.referrer, referrer);
        this.referrer = referrer;
    }

    @WorkerThread
    public final void setLastEventTime(long lastEventTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.lastEventTime != lastEventTime;
        this.lastEventTime = lastEventTime;
    }

    @WorkerThread
    public final void setGoogleAppId(String googleAppId) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= !zzclq.zzas(this.googleAppId, googleAppId);
        this.googleAppId = googleAppId;
    }

    @WorkerThread
    public final void setEventCount(long eventCount) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.eventCount != eventCount;
        this.eventCount = eventCount;
    }

    @WorkerThread
    public final void setStartTime(long firstActiveMillis) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.firstActiveTime != firstActiveMillis;
        this.firstActiveTime = firstActiveMillis;
    }

    @WorkerThread
    public final void setInstallTime(long installTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    @WorkerThread
    public final void setAppIdToken(String appIdToken) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= !zzclq.zzas(this.appIdToken, appIdToken);
        this.appIdToken = appIdToken;
    }

    @WorkerThread
    public final void setAdmobAppId(String admobAppId) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= !zzclq.zzas(this.admobAppId, admobAppId);
        this.admobAppId = admobAppId;
    }

    @WorkerThread
    public final void setAppVersion(String appVersion) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= !zzclq.zzas(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    @WorkerThread
    public final void setLastUpdateTime(long lastUpdateTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.lastUpdateTime != lastUpdateTime;
        this.lastUpdateTime = lastUpdateTime;
    }

    @WorkerThread
    public final void setLastActivityTime(long lastActivityTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.lastActivityTime != lastActivityTime;
        this.lastActivityTime = lastActivityTime;
    }

    @WorkerThread
    public final void setLastActiveTime(long lastActiveTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.lastActiveTime != lastActiveTime;
        this.lastActiveTime = lastActiveTime;
    }

    @WorkerThread
    public final void setTokenExpireTime(long tokenExpireTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.tokenExpireTime != tokenExpireTime;
        this.tokenExpireTime = tokenExpireTime;
    }

    @WorkerThread
    public final void setSessionCount(long sessionCount) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    @WorkerThread
    public final void setCrashCount(long crashCount) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.crashCount != crashCount;
        this.crashCount = crashCount;
    }

    @WorkerThread
    public final void setLastSessionTime(long lastSessionTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.lastSessionTime != lastSessionTime;
        this.lastSessionTime = lastSessionTime;
    }

    @WorkerThread
    public final void setTotalActiveTime(long totalActiveTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.totalActiveTime != totalActiveTime;
        this.totalActiveTime = totalActiveTime;
    }

    @WorkerThread
    public final void setLastBundleTime(long lastBundleTime) {
        this.appMeasurement.zzawx().zzve();
        this.dirty |= this.lastBundleTime != lastBundleTime;
        this.lastBundleTime = lastBundleTime;
    }

    @WorkerThread
    public final void clearDirty() {
        this.appMeasurement.zzawx().zzve();
        this.dirty = false;
    }
}
