/*
 * Supplies the fixed set of Expo module packages (application, cellular, constants, device, error
 * recovery, file system, fonts, image loading, keep-awake, network, splash screen and updates) as
 * one list of unimodules Package objects.
 */
package com.elvivia.speedtest.generated;

import expo.modules.application.ApplicationPackage;
import expo.modules.cellular.CellularPackage;
import expo.modules.constants.ConstantsPackage;
import expo.modules.device.DevicePackage;
import expo.modules.errorrecovery.ErrorRecoveryPackage;
import expo.modules.filesystem.FileSystemPackage;
import expo.modules.font.FontLoaderPackage;
import expo.modules.imageloader.ImageLoaderPackage;
import expo.modules.keepawake.KeepAwakePackage;
import expo.modules.network.NetworkPackage;
import expo.modules.splashscreen.SplashScreenPackage;
import expo.modules.updates.UpdatesPackage;

import java.util.Arrays;
import java.util.List;

public class BasePackageList {
  public List<org.unimodules.core.interfaces.Package> getPackageList() {
    // Each call builds new package instances, and Arrays.asList returns a fixed-size list, so
    // callers cannot add or remove entries.
    return Arrays.<org.unimodules.core.interfaces.Package>asList(
        new ApplicationPackage(),
new CellularPackage(),
new ConstantsPackage(),
new DevicePackage(),
new ErrorRecoveryPackage(),
new FileSystemPackage(),
new FontLoaderPackage(),
new ImageLoaderPackage(),
new KeepAwakePackage(),
new NetworkPackage(),
new SplashScreenPackage(),
new UpdatesPackage()
    );
  }
}
