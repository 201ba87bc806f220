/*
 * Lists message kinds, each carrying a fixed number that getNumber returns; UNKNOWN holds 0,
 * DISPLAY_NOTIFICATION 3.
 */
package analytics;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
   UNKNOWN(0),
   DATA_MESSAGE(1),
   TOPIC(2),
   DISPLAY_NOTIFICATION(3);

   public final int value;

   MessageType(int value) {
      this.value = value;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
