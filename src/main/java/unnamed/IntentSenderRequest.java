/*
 * Parcelable carrier for an IntentSender plus an optional fill-in Intent and a flag mask and
 * values. It is built through Builder or rebuilt from a Parcel by CREATOR. writeToParcel and the
 * Parcel constructor use the same field order (sender, intent, mask, values) and must stay in
 * step, or reading shifts every field.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
   public final Intent intent;
   public final IntentSender intentSender;
   public final int flagsMask;
   public final int flagsValues;
   /**
    * Lets the platform recreate single instances and arrays from a Parcel.
    */
   public static final Creator<IntentSenderRequest> CREATOR = new Creator<IntentSenderRequest>() {
      @Override
      public IntentSenderRequest createFromParcel(Parcel parcel) {
         return new IntentSenderRequest(parcel);
      }

      @Override
      public IntentSenderRequest[] newArray(int size) {
         return new IntentSenderRequest[size];
      }
   };

   public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
      this.intentSender = intentSender;
      this.intent = intent;
      this.flagsMask = flagsMask;
      this.flagsValues = flagsValues;
   }

   public IntentSenderRequest(Parcel parcel) {
      // Fields are read in the order writeToParcel writes them, and each Parcelable is loaded with
      // its own class's loader.
      this.intentSender = (IntentSender)parcel.readParcelable(IntentSender.class.getClassLoader());
      this.intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
      this.flagsMask = parcel.readInt();
      this.flagsValues = parcel.readInt();
   }

   public Intent getIntent() {
      return this.intent;
   }

   public int getFlagsMask() {
      return this.flagsMask;
   }

   public int getFlagsValues() {
      return this.flagsValues;
   }

   public IntentSender getIntentSender() {
      return this.intentSender;
   }

   @Override
   public int describeContents() {
      // No special content flags are reported for this object.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.intentSender, flags);
      dest.writeParcelable(this.intent, flags);
      dest.writeInt(this.flagsMask);
      dest.writeInt(this.flagsValues);
   }

   /**
    * Only the sender is required; the intent stays null and both flag ints stay 0 unless they are
    * set.
    */
   public static final class Builder {
      public IntentSender intentSender;
      public Intent intent;
      public int flagsMask;
      public int flagsValues;

      public Builder(IntentSender intentSender) {
         this.intentSender = intentSender;
      }

      public IntentSenderRequest build() {
         return new IntentSenderRequest(this.intentSender, this.intent, this.flagsMask, this.flagsValues);
      }

      public Builder setIntent(Intent intent) {
         this.intent = intent;
         return this;
      }

      /**
       * Takes values before mask, the reverse of the constructor's parameter order, so swapping
       * the arguments here changes which int is the mask.
       */
      public Builder setFlags(int flagsValues, int flagsMask) {
         this.flagsValues = flagsValues;
         this.flagsMask = flagsMask;
         return this;
      }
   }
}
