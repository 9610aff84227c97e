/*
 * Rebuilds parcelled objects of many types from one creator class, with the int kind fixed at
 * construction choosing both the type createFromParcel reads and the array type newArray
 * allocates. Kinds 0, 1 and 5 to 10 hand the Parcel to the target type's own constructor. Kinds 2,
 * 11, 24, 26 and 27 parse a single string, and kinds 3 and 4 read raw values in order. The
 * remaining kinds read a block bounded by HttpCallKt.readHeader: each field header is read and
 * dispatched on its id, unknown ids go to skipField, and finishHeader closes the block before the
 * object is built.
 */
package download.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.security.HttpCallKt;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import media.ByteStream;
import media.ChunkInfo;
import media.CodecInfo;
import media.FormatInfo;
import media.SourceInfo;
import media.TrackInfo;

import retry.RetryPolicy;

import tokens.TimedToken;

import transport.TransportException;

import webauthn.ActivePayload;
import webauthn.AddressInfo;
import webauthn.BlobListPayload;
import webauthn.CompositeInfo;
import webauthn.ContactInfo;
import webauthn.CounterPayload;
import webauthn.CreditCard;
import webauthn.CreditCardFromPhone;
import webauthn.CredentialParseException;
import webauthn.CredentialParser;
import webauthn.EmitChallengeEventContinuation;
import webauthn.EmitWebCaseContinuation;
import webauthn.EnabledPayload;
import webauthn.ExtendedInfo;
import webauthn.ExtendedInfoLong;
import webauthn.FifthInfo;
import webauthn.FirstInfo;
import webauthn.FlagPayload;
import webauthn.FourthInfo;
import webauthn.IdentityParseException;
import webauthn.IdentityParser;
import webauthn.LoadUrlContinuation;
import webauthn.NamePayload;
import webauthn.PerformActionContinuation;
import webauthn.ProcessDeleteContinuation;
import webauthn.SecondInfo;
import webauthn.ThirdInfo;
import webauthn.TrackedInfo;
import webauthn.VisiblePayload;

/**
 * Apart from kind the creator holds no state, so DownloadRequest.CREATOR, built with kind 0, is
 * one instance of this class.
 */
public final class DownloadParcelCreator implements Parcelable.Creator {

  /**
   * Both createFromParcel and newArray switch on this value, so for every kind the object read and
   * the array type allocated belong together.
   */
  public final int kind;

  public DownloadParcelCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Reads one object for this creator's kind from the parcel's current position; for the
   * string-parsing kinds a checked parse exception surfaces as a RuntimeException.
   */
  @Override
  public Object createFromParcel(Parcel parcel) {
    Object parseClass;
    switch (kind) {
      case 0:
        // Kinds 0 and 1 leave the whole layout to the target's Parcel constructor, which must read
        // exactly what its writer wrote.
        return new DownloadRequest(parcel);
      case 1:
        return new DeletableAccountData(parcel);
      case 2:
        try {
            // Kind 2 reads one string and converts it with Transport.fromString; createFromParcel
            // cannot declare the checked TransportException, so it is rethrown wrapped.
            parseClass = Transport.fromString(parcel.readString());
        } catch (TransportException e) {
            throw new RuntimeException(e);
        }
        return parseClass;
      case 3: {
        TimedToken timedToken = new TimedToken();
        // The token string is read before the timestamp long, and this order must match how the
        // values were written or every later read is misaligned.
        timedToken.token = parcel.readString();
        timedToken.timestamp = parcel.readLong();
        return timedToken;
      }
      case 4:
        // Kind 4 is a single int handed straight to the RetryPolicy constructor.
        return new RetryPolicy(parcel.readInt());
      case 5:
        // Kinds 5 to 10 each pass the parcel on to the target type's Parcel constructor.
        return new ByteStream(parcel);
      case 6:
        return new CodecInfo(parcel);
      case 7:
        return new FormatInfo(parcel);
      case 8:
        return new TrackInfo(parcel);
      case 9:
        return new ChunkInfo(parcel);
      case 10:
        return new SourceInfo(parcel);
      case 11:
        try {
            // Same read-parse-wrap pattern as kind 2, using CredentialParser.
            parseClass = CredentialParser.fromString(parcel.readString());
        } catch (CredentialParseException e) {
            throw new RuntimeException(e);
        }
        return parseClass;
      case 12: {
        // The flag stays false when the block holds no id 1 field.
        boolean flag = false;
        // readHeader returns the position where this object's block ends, and the loop stops once
        // dataPosition reaches it.
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Casting to char keeps only the low 16 bits of the header as the field id, so higher
          // bits never affect which case is chosen.
          switch((char)header) {
            case 1:
              // If id 1 appears twice, the later value overwrites the earlier one.
              flag = HttpCallKt.readBoolean(parcel, header);
              break;
            default:
              // Any id this kind does not use is passed with its header to skipField, and the loop
              // carries on from wherever that call leaves the position.
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        // finishHeader receives the same end value readHeader returned, so each block opened above
        // is closed exactly once before the payload is built.
        HttpCallKt.finishHeader(parcel, end);
        FlagPayload payload = new FlagPayload(flag);
        return payload;
      }
      case 13: {
        int end = HttpCallKt.readHeader(parcel);
        // The counter stays 0L when id 1 is absent.
        long l = 0L;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 1:
              // Kind 13 has the same single-field layout as kind 12, but reads a long.
              l = HttpCallKt.readLong(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        CounterPayload payload = new CounterPayload(l);
        return payload;
      }
      case 14: {
        // Kind 14 repeats kind 12's one-boolean layout but produces an ActivePayload.
        boolean flag = false;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 1:
              flag = HttpCallKt.readBoolean(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        ActivePayload payload = new ActivePayload(flag);
        return payload;
      }
      case 15: {
        // Kind 15 repeats the one-boolean layout once more for an EnabledPayload.
        boolean flag = false;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 1:
              flag = HttpCallKt.readBoolean(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        EnabledPayload payload = new EnabledPayload(flag);
        return payload;
      }
      case 16: {
        // The name stays null when no id 1 field is present.
        String s = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 1:
              s = HttpCallKt.readString(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        NamePayload payload = new NamePayload(s);
        return payload;
      }
      case 17: {
        byte[][] blobs = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 1:
              // readSize gives the byte length of this field's body, and start records where that
              // body begins.
              int size = HttpCallKt.readSize(parcel, header);
              int start = parcel.dataPosition();
              if (size != 0) {
                // A non-empty body holds an int count followed by that many byte arrays, each read
                // with createByteArray.
                int count = parcel.readInt();
                blobs = new byte[count][];
                for (int i = 0; i < count; i++) {
                  blobs[i] = parcel.createByteArray();
                }
                // Seeking to start + size puts the parcel at the field's end whatever the arrays
                // consumed; with start 100 and size 40, reading resumes at 140.
                parcel.setDataPosition(start + size);
              } else {
                // an empty field clears any arrays read before
                blobs = null;
              }
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        BlobListPayload payload = new BlobListPayload(blobs);
        return payload;
      }
      case 18: {
        // All eleven slots start null, so any field absent from the block reaches CompositeInfo as
        // null.
        TrackedInfo trackedInfo = null;
        String text = null;
        Integer integer = null;
        EmitChallengeEventContinuation emitChallengeEventContinuation = null;
        ExtendedInfo extendedInfo = null;
        ArrayList phoneCards = null;
        ArrayList cards = null;
        Double value = null;
        byte[] byteArray = null;
        ContactInfo contactInfo = null;
        AddressInfo addressInfo = null;
        int end = HttpCallKt.readHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            // Ids run from 2 to 12; no case handles id 1, so it goes to skipField like any unknown
            // id.
            case 2:
              // Nested objects are rebuilt through the target type's CREATOR passed to
              // readParcelable.
              addressInfo = (AddressInfo) HttpCallKt.readParcelable(parcel, header, AddressInfo.CREATOR);
              break;
            case 3:
              contactInfo = (ContactInfo) HttpCallKt.readParcelable(parcel, header, ContactInfo.CREATOR);
              break;
            case 4:
              byteArray = HttpCallKt.readByteArray(parcel, header);
              break;
            case 5:
              phoneCards = HttpCallKt.readTypedList(parcel, header, CreditCardFromPhone.CREATOR);
              break;
            case 6:
              int size = HttpCallKt.readSize(parcel, header);
              // A zero-size field stands for a null Double; otherwise the size is checked against
              // 8, the byte width of a double, before the value is read.
              if (size == 0) {
                value = null;
              } else {
                HttpCallKt.enforceFieldSize(parcel, size, 8);
                value = Double.valueOf(parcel.readDouble());
              }
              break;
            case 7:
              cards = HttpCallKt.readTypedList(parcel, header, CreditCard.CREATOR);
              break;
            // The char literals '\b', '\t', '\n' and '\f' equal 8, 9, 10 and 12, so these cases
            // continue the numeric id sequence.
            case '\b':
              extendedInfo = (ExtendedInfo) HttpCallKt.readParcelable(parcel, header, ExtendedInfo.CREATOR);
              break;
            case '\t':
              integer = HttpCallKt.readInteger(parcel, header);
              break;
            case '\n':
              emitChallengeEventContinuation = (EmitChallengeEventContinuation) HttpCallKt.readParcelable(parcel, header, EmitChallengeEventContinuation.CREATOR);
              break;
            case 11:
              text = HttpCallKt.readString(parcel, header);
              break;
            case '\f':
              trackedInfo = (TrackedInfo) HttpCallKt.readParcelable(parcel, header, TrackedInfo.CREATOR);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        // Arguments follow field-id order, from addressInfo at id 2 to trackedInfo at id 12.
        CompositeInfo info = new CompositeInfo(addressInfo, contactInfo, byteArray, phoneCards, value, cards, extendedInfo, integer, emitChallengeEventContinuation, text, trackedInfo);
        return info;
      }
      case 19: {
        // Kind 19 uses ids 1 to 8, and every slot stays null unless its field appears.
        FourthInfo fourthInfo = null;
        ThirdInfo thirdInfo = null;
        SecondInfo secondInfo = null;
        FirstInfo firstInfo = null;
        byte[] bytes = null;
        String lastText = null;
        String secondText = null;
        String firstText = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 1:
              firstText = HttpCallKt.readString(parcel, header);
              break;
            case 2:
              secondText = HttpCallKt.readString(parcel, header);
              break;
            case 3:
              bytes = HttpCallKt.readByteArray(parcel, header);
              break;
            case 4:
              firstInfo = (FirstInfo) HttpCallKt.readParcelable(parcel, header, FirstInfo.CREATOR);
              break;
            case 5:
              secondInfo = (SecondInfo) HttpCallKt.readParcelable(parcel, header, SecondInfo.CREATOR);
              break;
            case 6:
              thirdInfo = (ThirdInfo) HttpCallKt.readParcelable(parcel, header, ThirdInfo.CREATOR);
              break;
            case 7:
              fourthInfo = (FourthInfo) HttpCallKt.readParcelable(parcel, header, FourthInfo.CREATOR);
              break;
            case 8:
              lastText = HttpCallKt.readString(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        // FifthInfo takes its arguments in field-id order 1 to 8.
        FifthInfo info = new FifthInfo(firstText, secondText, bytes, firstInfo, secondInfo, thirdInfo, fourthInfo, lastText);
        return info;
      }
      case 20: {
        String text = null;
        byte[] bytes = null;
        ArrayList transports = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            // Ids start at 2 here; id 1 and any id above 4 fall through to skipField.
            case 2:
              text = HttpCallKt.readString(parcel, header);
              break;
            case 3:
              bytes = HttpCallKt.readByteArray(parcel, header);
              break;
            case 4:
              // The list elements are built through Transport.CREATOR, so each one is a Transport.
              transports = HttpCallKt.readTypedList(parcel, header, Transport.CREATOR);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        CreditCard card = new CreditCard(text, bytes, transports);
        return card;
      }
      case 21: {
        String text = null;
        // Being an Integer rather than an int, the value stays null when id 3 is absent.
        Integer integer = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 2:
              text = HttpCallKt.readString(parcel, header);
              break;
            case 3:
              integer = HttpCallKt.readInteger(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        CreditCardFromPhone card = new CreditCardFromPhone(text, integer);
        return card;
      }
      case 22: {
        Long longObj = null;
        TrackedInfo trackedInfo = null;
        String secondText = null;
        EmitChallengeEventContinuation emitChallengeEventContinuation = null;
        Integer integer = null;
        String firstText = null;
        ArrayList cards = null;
        Double value = null;
        byte[] bytes = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 2:
              bytes = HttpCallKt.readByteArray(parcel, header);
              break;
            case 3:
              // Zero size means a null Double, and the break inside the if skips the 8-byte check
              // and the read.
              int doubleSize = HttpCallKt.readSize(parcel, header);
              if (doubleSize == 0) {
                value = null;
                break;
              }
              HttpCallKt.enforceFieldSize(parcel, doubleSize, 8);
              value = parcel.readDouble();
              break;
            case 4:
              firstText = HttpCallKt.readString(parcel, header);
              break;
            case 5:
              cards = HttpCallKt.readTypedList(parcel, header, CreditCard.CREATOR);
              break;
            case 6:
              integer = HttpCallKt.readInteger(parcel, header);
              break;
            case 7:
              emitChallengeEventContinuation = (EmitChallengeEventContinuation) HttpCallKt.readParcelable(parcel, header, EmitChallengeEventContinuation.CREATOR);
              break;
            case 8:
              secondText = HttpCallKt.readString(parcel, header);
              break;
            case 9:
              trackedInfo = (TrackedInfo) HttpCallKt.readParcelable(parcel, header, TrackedInfo.CREATOR);
              break;
            case 10:
              // Id 10 is a nullable Long under the same rule: zero size gives null, otherwise 8
              // bytes are checked and read.
              int longSize = HttpCallKt.readSize(parcel, header);
              if (longSize == 0) {
                longObj = null;
                break;
              }
              HttpCallKt.enforceFieldSize(parcel, longSize, 8);
              longObj = parcel.readLong();
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        // Arguments again follow field-id order, from bytes at id 2 to longObj at id 10.
        ExtendedInfoLong info = new ExtendedInfoLong(bytes, value, firstText, cards, integer, emitChallengeEventContinuation, secondText, trackedInfo, longObj);
        return info;
      }
      case 23: {
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 2:
              firstText = HttpCallKt.readString(parcel, header);
              break;
            case 3:
              secondText = HttpCallKt.readString(parcel, header);
              break;
            case 4:
              thirdText = HttpCallKt.readString(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        // Kind 23 builds AddressInfo from three strings at ids 2 to 4, in that order.
        AddressInfo addressInfo = new AddressInfo(firstText, secondText, thirdText);
        return addressInfo;
      }
      case 24:
        try {
          // Kind 24 follows the same read-parse-wrap pattern with IdentityParser.
          parseClass = IdentityParser.fromString(parcel.readString());
        } catch (IdentityParseException e) {
          throw new RuntimeException(e);
        }
        return parseClass;
      case 25: {
        String firstText = null;
        byte[] bytes = null;
        String secondText = null;
        String thirdText = null;
        int end = HttpCallKt.readHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2:
              bytes = HttpCallKt.readByteArray(parcel, header);
              break;
            case 3:
              firstText = HttpCallKt.readString(parcel, header);
              break;
            case 4:
              secondText = HttpCallKt.readString(parcel, header);
              break;
            case 5:
              thirdText = HttpCallKt.readString(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        // ContactInfo takes the three strings before the bytes, although bytes has id 2 and the
        // strings have ids 3 to 5.
        ContactInfo contactInfo = new ContactInfo(firstText, secondText, thirdText, bytes);
        return contactInfo;
      }
      case 26: {
        String value = parcel.readString();
        try {
          // A null string is turned into an empty one, so fromString is always given a non-null
          // value; the checked exception is rethrown wrapped.
          parseClass = ProcessDeleteContinuation.fromString(value == null ? "" : value);
        } catch (EmitWebCaseContinuation e) {
          throw new RuntimeException(e);
        }
        return parseClass;
      }
      case 27:
        try {
          // Unlike kind 26, a null string reaches fromString unchanged here.
          parseClass = PerformActionContinuation.fromString(parcel.readString());
        } catch (LoadUrlContinuation e) {
          throw new RuntimeException(e);
        }
        return parseClass;
      case 28: {
        String firstText = null;
        String secondText = null;
        int end = HttpCallKt.readHeader(parcel);
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch((char)header) {
            case 2:
              firstText = HttpCallKt.readString(parcel, header);
              break;
            case 3:
              secondText = HttpCallKt.readString(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        // The two strings come from ids 2 and 3 and are passed in that order.
        EmitChallengeEventContinuation challenge = new EmitChallengeEventContinuation(firstText, secondText);
        return challenge;
      }

      // Any kind above 28 or below 0 lands here and reads a single boolean at id 1 into a
      // VisiblePayload.
      default: {
        boolean flag = false;
        int end = HttpCallKt.readHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              flag = HttpCallKt.readBoolean(parcel, header);
              break;
            default:
              HttpCallKt.skipField(parcel, header);
              break;
          }
        }
        HttpCallKt.finishHeader(parcel, end);
        VisiblePayload payload = new VisiblePayload(flag);
        return payload;
      }
    }
  }

  /**
   * Allocates an array whose component type matches what createFromParcel returns for the same
   * kind; kind 20 gives CreditCard[size], and anything outside 0 to 28 gives VisiblePayload[size].
   */
  @Override
  public Object[] newArray(int size) {
    switch (this.kind) {
      case 0:
        return new DownloadRequest[size];
      case 1:
        return new DeletableAccountData[size];
      case 2:
        return new Transport[size];
      case 3:
        return new TimedToken[size];
      case 4:
        return new RetryPolicy[size];
      case 5:
        return new ByteStream[size];
      case 6:
        return new CodecInfo[size];
      case 7:
        return new FormatInfo[size];
      case 8:
        return new TrackInfo[size];
      case 9:
        return new ChunkInfo[size];
      case 10:
        return new SourceInfo[size];
      case 11:
        return new CredentialParser[size];
      case 12:
        return new FlagPayload[size];
      case 13:
        return new CounterPayload[size];
      case 14:
        return new ActivePayload[size];
      case 15:
        return new EnabledPayload[size];
      case 16:
        return new NamePayload[size];
      case 17:
        return new BlobListPayload[size];
      case 18:
        return new CompositeInfo[size];
      case 19:
        return new FifthInfo[size];
      case 20:
        return new CreditCard[size];
      case 21:
        return new CreditCardFromPhone[size];
      case 22:
        return new ExtendedInfoLong[size];
      case 23:
        return new AddressInfo[size];
      case 24:
        return new IdentityParser[size];
      case 25:
        return new ContactInfo[size];
      case 26:
        return new ProcessDeleteContinuation[size];
      case 27:
        return new PerformActionContinuation[size];
      case 28:
        return new EmitChallengeEventContinuation[size];
      default:
        return new VisiblePayload[size];
    }
  }
}
