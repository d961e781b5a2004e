/*
 * Implements ReactPackage for several bundled native libraries, with moduleIndex choosing which
 * native modules and view managers one instance contributes. Both factory methods receive the
 * application context, and their switches pair up by index. Index 5 joins the video decoder and
 * manager modules with the ExoPlayer view manager. Any index outside 0 to 5 contributes no modules
 * and only the PDF view manager.
 */
package app.react;

import com.brentvatne.exoplayer.ReactExoplayerViewManager;
import com.brentvatne.react.VideoDecoderInfoModule;
import com.brentvatne.react.VideoManagerModule;
import com.corbt.keepawake.KCKeepAwake;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.rnfs.RNFSManager;
import com.wellavo.app.WellavoEnvironmentModule;
import com.wellavo.app.TVKeyEventModule;
import com.wellavo.app.VideoThumbnailModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.wonday.pdf.PdfManager;

import video.VideoViewConfig;

public final class NativeModulePackage implements ReactPackage {
    // Selects which of the bundled packages this instance represents.
    public final int moduleIndex;

    public NativeModulePackage(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    @Override
    public final List createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Indexes 0 to 2 each wrap one app module, 3 adds the keep-awake module, 4 adds file
        // system access, and 5 supplies both video modules in one list.
        switch (this.moduleIndex) {
            case 0:
                return CollectionsKt.listOf(new WellavoEnvironmentModule(reactApplicationContext));
            case 1:
                return CollectionsKt.listOf(new TVKeyEventModule(reactApplicationContext));
            case 2:
                return CollectionsKt.listOf(new VideoThumbnailModule(reactApplicationContext));
            case 3:
                ArrayList arrayList = new ArrayList();
                arrayList.add(new KCKeepAwake(reactApplicationContext));
                return arrayList;
            case 4:
                ArrayList fileSystemModules = new ArrayList();
                fileSystemModules.add(new RNFSManager(reactApplicationContext));
                return fileSystemModules;
            case 5:
                return ArraysKt.asList(new ReactContextBaseJavaModule[]{new VideoDecoderInfoModule(reactApplicationContext), new VideoManagerModule(reactApplicationContext)});
            default:
                return Collections.EMPTY_LIST;
        }
    }

    @Override
    public final List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Indexes 0 to 4 return empty lists, so they add native modules only. Only index 5 and the
        // default supply a view manager.
        switch (this.moduleIndex) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return CollectionsKt.emptyList();
            case 2:
                return CollectionsKt.emptyList();
            case 3:
                return new ArrayList();
            case 4:
                return Arrays.asList(new ViewManager[0]);
            case 5:
                // The ExoPlayer view manager gets a VideoViewConfig built from the same context.
                return CollectionsKt.listOf(new ReactExoplayerViewManager(new VideoViewConfig(reactApplicationContext)));
            default:
                ArrayList arrayList = new ArrayList();
                arrayList.add(new PdfManager(reactApplicationContext));
                return arrayList;
        }
    }
}
