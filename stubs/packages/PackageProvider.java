// Stand-in for React Native's ReactPackage: what a package gives a new context.
package packages;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public interface PackageProvider {
    List createNativeModules(ReactApplicationContext reactContext);

    List createViewManagers(ReactApplicationContext reactContext);
}
