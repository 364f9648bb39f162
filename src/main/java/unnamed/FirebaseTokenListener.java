/*
 * Passes the data-collection default flag it receives straight on to FirebaseApp's static zzbf,
 * keeping no state of its own.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zzl;
import com.google.firebase.FirebaseApp;

/**
 * Forwards state changes to {@link FirebaseApp}.
 */
public final class FirebaseTokenListener implements zzl {
   @Override
   public final void zzbf(boolean dataCollectionDefaultEnabled) {
      FirebaseApp.zzbf(dataCollectionDefaultEnabled);
   }
}
