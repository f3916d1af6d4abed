/*
 * Parses CSV text into a grid of trimmed strings whose first row is the header. The constructor
 * turns the text into bytes, and parseCsv splits it first on newlines and then on commas with
 * byteArrayExplode, which ignores delimiters inside double quotes. Each cell is then trimmed and
 * unquoted by removeDupQuotes. The accessors take zero-based data-row indices and add one to skip
 * the header.
 */
package com.developer.homeinspecttech.externallibraries.icmp;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class CsvParser {
    /**
     * One String array per input line; rows may differ in length when lines hold different numbers
     * of cells.
     */
    String[][] mCsv;

    public CsvParser(String Buffer)
    {
        parseCsv(Buffer.getBytes(), (byte)',', (byte)'"');
    }

    private String byteArrayToString(byte[] aBuffer)
    {
        try
        {
            return (new String(aBuffer, StandardCharsets.UTF_8));
        }
        catch (Exception e) { }

        return (null);
    }

    private byte[] byteArraySubStr(byte[] aBuffer, int aStart, int aLength)
    {
        if (aBuffer == null || aBuffer.length < aLength)
            return (null);

        byte[] Ret = new byte[aLength];
        System.arraycopy(aBuffer, aStart, Ret, 0, aLength);
        return (Ret);
    }

    private String removeDupQuotes(byte[] aBuffer)
    {
        // Cells without a double quote are decoded as they are; otherwise a doubled quote becomes
        // one literal quote and every single quote is dropped, so the bytes "a ""b""" come out as
        // a "b".
        if (byteArrayChr(aBuffer, (byte)'\"') == -1)
            return (byteArrayToString(aBuffer));

        ByteArrayOutputStream Ret = new ByteArrayOutputStream();

        for (int i = 0; i < aBuffer.length; i++)
        {
            if (aBuffer[i] == '\"' && i < aBuffer.length - 1 && aBuffer[i+1] == '\"')
            {
                Ret.write('\"');
                ++i;
                continue;
            }
            if (aBuffer[i] != '\"')
                Ret.write(aBuffer[i]);
        }

        return (byteArrayToString(Ret.toByteArray()));
    }

    private int byteArrayChr(byte[] aBuffer, byte aChr)
    {
        for (int i = 0; i < aBuffer.length; i++)
            if (aBuffer[i] == aChr)
                return (i);

        return (-1);
    }

    /**
     * Strips spaces, tabs, CR and LF from both ends; all-whitespace input gives an empty array,
     * and with " ab\r" the bounds are 1 and 2, so two bytes are copied.
     */
    private byte[] byteArrayTrim(byte[] aBuffer)
    {
        if (aBuffer == null || aBuffer.length == 0)
            return (new byte[0]);

        int i1 = -1;
        for (int i = 0; i < aBuffer.length; i++)
        {
            if (aBuffer[i] == '\r' || aBuffer[i] == '\n' || aBuffer[i] == '\t' || aBuffer[i] == ' ')
                continue;
            i1 = i;
            break;
        }

        if (i1 == -1)
            return (new byte[0]);

        int i2 = -1;
        for (int i = aBuffer.length - 1; i >= 0; i--)
        {
            if (aBuffer[i] == '\r' || aBuffer[i] == '\n' || aBuffer[i] == '\t' || aBuffer[i] == ' ')
                continue;
            i2 = i;
            break;
        }

        if (i2 == -1)
            return (new byte[0]);

        //             StrLen           == EndPos       - StartPos + 1
        int           StrLen           = i2            - i1 + 1;

        if (StrLen == 0)
            return (new byte[0]);

        if (StrLen == aBuffer.length)
            return (aBuffer);

        return byteArraySubStr(aBuffer, i1, StrLen);
    }

    /**
     * Works in two passes, the first only counting sections to size the array and the second
     * filling it; both must apply the same rules or the indices diverge. A doubled quote char is
     * skipped without toggling inQuotes, and a non-zero MaxSects stops after MaxSects - 1 splits,
     * leaving the rest in the last section.
     */
    private byte[][] byteArrayExplode(byte aDelim, byte[] aBuffer, byte aQuoteChar, int MaxSects)
    {
        if (aBuffer == null || aBuffer.length == 0)
            return (null);

        int i;
        int Start = 0;
        int NumSects = 0;
        boolean inQuotes = false;

        for (i = Start; i < aBuffer.length; i++)
        {
            if (aQuoteChar != 0 && aBuffer[i] == aQuoteChar)
            {
                if (i + 1 < aBuffer.length && aBuffer[i + 1] == aQuoteChar)
                {
                    i += 1;
                    continue;
                }
                else inQuotes = !inQuotes;
            }

            if (aBuffer[i] == aDelim && inQuotes == false)
            {
                NumSects++;
                Start = i + 1;

                if (MaxSects != 0 && NumSects == MaxSects - 1)
                    break;
            }
        }

        // A trailing delimiter leaves no final section, so "a,b," splits into two parts, not
        // three.
        if (Start < aBuffer.length)
            NumSects++;

        byte[][] Ret = new byte[NumSects][];

        NumSects = 0;
        Start = 0;
        inQuotes = false;

        for (i = Start; i < aBuffer.length; i++)
        {
            if (aQuoteChar != 0 && aBuffer[i] == aQuoteChar)
            {
                if (i + 1 < aBuffer.length && aBuffer[i + 1] == aQuoteChar)
                {
                    i += 1;
                    continue;
                }
                else inQuotes = !inQuotes;
            }

            if (aBuffer[i] == aDelim && inQuotes == false)
            {
                Ret[NumSects++] = byteArraySubStr(aBuffer, Start, i - Start);
                Start = i + 1;

                if (MaxSects != 0 && NumSects == MaxSects - 1)
                    break;
            }
        }

        if (Start < aBuffer.length)
            Ret[NumSects] = byteArraySubStr(aBuffer, Start, aBuffer.length - Start);

        return (Ret);
    }

    private void parseCsv(byte[] aBuffer, byte aDelim, byte aQuoteChar)
    {
        // Rows are split with quote tracking, so a newline inside a quoted cell stays in that
        // cell; a CR left by CRLF endings is removed later by the trim.
        byte[][] Rows = byteArrayExplode((byte)'\n', aBuffer, aQuoteChar, 0);
        // Empty input still yields one row with one empty cell, so mCsv[0] exists for the header
        // accessors; the fallback below likewise turns an empty line into a one-cell row.
        if (Rows == null)
            Rows = new byte[][] { new byte[0] };
        byte[][] Cols;
        mCsv = new String[Rows.length][];

        for (int j = 0; j < Rows.length; j++)
        {
            Cols = byteArrayExplode(aDelim, Rows[j], aQuoteChar, 0);
            if (Cols == null)
                Cols = new byte[][] { new byte[0] };
            mCsv[j] = new String[Cols.length];

            for (int i = 0; i < Cols.length; i++)
                mCsv[j][i] = removeDupQuotes(byteArrayTrim(Cols[i]));
        }
    }

    /**
     * Decides on the first CR, LF, comma or equals sign: an equals sign first means not CSV, and
     * text with none of them counts as CSV, so "a=1,b" is false and "a,b=1" true.
     */
    public static boolean isCsv(String aBuffer)
    {
        byte[] Bytes = aBuffer.getBytes();

        for (byte aByte : Bytes)
        {
            if (aByte == (byte)'\r' || aByte == (byte)'\n' || aByte == (byte)',')
                return (true);
            else if (aByte == '=')
                return (false);
        }

        return (true);
    }

    public int numColumns()
    {
        return (mCsv[0].length);
    }

    public int numRows()
    {
        return (mCsv.length - 1);
    }

    public String getHeader(int aCol)
    {
        if (aCol >= mCsv[0].length)
            return (null);

        return (mCsv[0][aCol]);
    }

    /**
     * Header match ignores case and takes the first matching column; aRow 0 reads mCsv[1], the
     * first data row.
     */
    public String getCell(int aRow, String aHeader)
    {
        aRow += 1;

        if (aRow >= mCsv.length)
            return (null);

        for (int i = 0; i < mCsv[0].length; i++)
            if (aHeader.equalsIgnoreCase(mCsv[0][i]))
                return (mCsv[aRow][i]);

        return (null);
    }

    public String getCell(int aRow, int aCol)
    {
        aRow += 1;

        if (aRow >= mCsv.length || aCol >= mCsv[0].length)
            return (null);

        return (mCsv[aRow][aCol]);
    }
}
