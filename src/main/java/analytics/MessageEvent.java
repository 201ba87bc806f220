/*
 * Lists message event kinds, each carrying a fixed number that getNumber returns; UNKNOWN_EVENT
 * holds 0.
 */
package analytics;

import proto.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
   UNKNOWN_EVENT(0),
   MESSAGE_DELIVERED(1),
   MESSAGE_OPEN(2);

   public final int value;

   private MessageEvent(int value) {
      this.value = value;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
