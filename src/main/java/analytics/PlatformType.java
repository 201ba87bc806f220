/*
 * Lists client platforms, each carrying a fixed number that getNumber returns; UNKNOWN_OS holds 0,
 * WEB 3.
 */
package analytics;

import proto.NumberedEnum;

public enum PlatformType implements NumberedEnum {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   public final int value;

   PlatformType(int value) {
      this.value = value;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
