/*
 * Draws ring patterns into a ByteMatrix and turns bit streams into fixed-width words. toCodewords
 * packs bits into words, sizes the word list to a layer and writes it back as bits. stuffBits
 * rewrites a stream so that no emitted word is all zeros or all ones. The methods share no state
 * and can be called in any order.
 */
package app.codec;

import com.google.android.gms.internal.ads.ks;

import bits.BitArray;
import bits.ByteMatrix;
import galois.FieldType;

public abstract class MatrixUtil {

  public static final int[] EMPTY_INTS = new int[0];

  /**
   * Sets the centre cell (firstDataStart, firstDataStart), then square rings around it at
   * half-widths 2, 4, ... below firstDataEnd. For example, centre 10 with firstDataEnd 5 gives the
   * point plus rings spanning 8..12 and 6..14. Marks at distance firstDataEnd follow: with those
   * numbers, (5,5), (6,5), (5,6), (15,5), (15,6) and (15,14). No bounds check is made.
   */
  public static void drawRings(ByteMatrix bitMatrix, int firstDataStart, int firstDataEnd) {
    for (int x = 0; x < firstDataEnd; x += 2) {
      int minPosition = firstDataStart - x;
      int maxPosition = firstDataStart + x;
      for (int position = minPosition; position <= maxPosition; position++) {
        bitMatrix.set(position, minPosition);
        bitMatrix.set(position, maxPosition);
        bitMatrix.set(minPosition, position);
        bitMatrix.set(maxPosition, position);
      }
    }
    int y0 = firstDataStart - firstDataEnd;
    bitMatrix.set(y0, y0);
    bitMatrix.set(y0 + 1, y0);
    bitMatrix.set(y0, y0 + 1);

    int x = firstDataStart + firstDataEnd;
    bitMatrix.set(x, y0);
    bitMatrix.set(x, y0 + 1);

    int y = firstDataStart + firstDataEnd;
    bitMatrix.set(x, y - 1);
  }

  public static BitArray toCodewords(BitArray bitArray, int layerWordCnt, int serialWidth) {
    // Integer division, so trailing bits that do not fill a whole word are dropped.
    int dataWordCnt = bitArray.size / serialWidth;
    FieldType fieldType;
    switch (serialWidth) {
      case 4:
        fieldType = FieldType.FIELD_4;
        break;
      case 6:
        fieldType = FieldType.FIELD_6;
        break;
      case 8:
        fieldType = FieldType.FIELD_8;
        break;
      case 10:
        fieldType = FieldType.FIELD_10;
        break;
      case 12:
        fieldType = FieldType.FIELD_12;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + serialWidth);
    }
    ks rs = new ks(fieldType);
    // dataWordCnt must not exceed totalWordCnt, or the store into dataWords throws
    // ArrayIndexOutOfBoundsException.
    int totalWordCnt = layerWordCnt / serialWidth;
    int[] dataWords = new int[totalWordCnt];
    //逐位循环遍历编码
    for (int i = 0; i < dataWordCnt; i++) {
      int data = 0;
      for (int j = 0; j < serialWidth; j++) {
        boolean dataMask = bitArray.get(i * serialWidth + j);
        if (dataMask) {
          // Packs the most significant bit first: with width 4, the bits 1,0,1,1 give 8+2+1 = 11.
          int bit = 1 << (serialWidth - j - 1);
          data |= bit;
        }
      }
      dataWords[i] = data;
    }
    int ecCount = totalWordCnt - dataWordCnt;
    rs.o(dataWords, ecCount);
    // Leading zero bits make the result exactly layerWordCnt long: 100 with width 6 gives 4 zero
    // bits, then 16 words of 96 bits.
    int mod = layerWordCnt % serialWidth;
    BitArray result = new BitArray();
    result.appendBits(0, mod);
    //添加已经编码的信息进bitArray
    for (int k = 0; k < totalWordCnt; k++) {
      result.appendBits(dataWords[k], serialWidth);
    }
    return result;
  }
  public static BitArray stuffBits(BitArray bits, int serialWidth) {

    BitArray nbits = new BitArray();
    int bitsSize = bits.size;
    // Keeps the top serialWidth-1 bits of a word; for width 6 it is 62, binary 111110.
    int mask = (1 << serialWidth) - 2;
    for (int i = 0; i < bitsSize; i += serialWidth) {
      int pad_cnt = 0;
      int word_val = 0;

      for (int j = 0; j < serialWidth; ++j) {
        int index = i + j;
        boolean end_flag = index >= bitsSize;
        // Positions past the end read as 1, so a short final word is padded with ones.
        boolean bit = end_flag || bits.get(index);
        if (bit) {
          int shift = serialWidth - 1 - j;
          int mask2 = 1 << shift;
          word_val |= mask2;
        }
      }

      int masked_val = word_val & mask;
      // Top bits all one: emits 111..10. Stepping i back one before the loop adds serialWidth
      // means only serialWidth-1 input bits are used, and the dropped last bit starts the next
      // word. For example, 111111 emits 111110.
      if (masked_val == mask) {
        nbits.appendBits(masked_val, serialWidth);
        pad_cnt += 1;
        i -= pad_cnt;
        continue;
      }
      // Top bits all zero: emits 00..01 with the same one-bit step back, so 000000 and 000001 both
      // emit 000001.
      if (masked_val == 0) {
        word_val |= 0x01;
        nbits.appendBits(word_val, serialWidth);
        pad_cnt += 1;
        i -= pad_cnt;
        continue;
      }
      nbits.appendBits(word_val, serialWidth);
    }
    return nbits;
  }
}
