/*
 * Holds one scoring record as read from or written to XML by XStream, with every value kept as a
 * raw String. Most values come in pairs where the second name ends in 2 (Acc/Acc2, S0/S02 through
 * S5/S52, SAcc/SAcc2, baseline/baseline2, AV/AV2, PV/PV2, Dec/Dec2). Each field's alias equals its
 * own name, so the XML element names match the Java names exactly. The class is Serializable, so
 * whole records can also be passed through Java serialization.
 */
package com.cysaria.fetalmonitor.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * The class alias lets XStream map the root element ScoreResult to this class instead of the fully
 * qualified class name, but only when that XStream instance processes annotations for this class.
 */
@XStreamAlias("ScoreResult")
public class ScoreResult implements Serializable {
    /**
     * All fields are package-private Strings with no initializers, so any value missing from the
     * input stays null and is never parsed or checked here.
     */
    @XStreamAlias("Acc")
    String Acc ;
    @XStreamAlias("Acc2")
    String Acc2 ;
    @XStreamAlias("S0")
    String S0 ;
    @XStreamAlias("S02")
    String S02 ;
    @XStreamAlias("S1")
    String S1 ;
    @XStreamAlias("S12")
    String S12 ;
    @XStreamAlias("S2")
    String S2 ;
    @XStreamAlias("S22")
    String S22 ;
    @XStreamAlias("S3")
    String S3 ;
    @XStreamAlias("S32")
    String S32 ;
    @XStreamAlias("S4")
    String S4 ;
    @XStreamAlias("S42")
    String S42 ;
    @XStreamAlias("S5")
    String S5 ;
    @XStreamAlias("S52")
    String S52 ;
    @XStreamAlias("SAcc2")
    String SAcc2;

    /**
     * Name through SAcc are the fields the 14-argument constructor fills; the score fields above
     * it are set only through setters or deserialization.
     */
    @XStreamAlias("Name")
    String Name;
    @XStreamAlias("ID")
    String ID;
    @XStreamAlias("Age")
    String Age ;
    @XStreamAlias("Week")
    String Week;
    @XStreamAlias("testTime")
    String testTime;
    @XStreamAlias("baseline")
    String baseline;
    @XStreamAlias("baseline2")
    String baseline2;
    @XStreamAlias("AV")
    String AV ;
    @XStreamAlias("AV2")
    String AV2 ;
    @XStreamAlias("PV")
    String PV ;
    @XStreamAlias("PV2")
    String PV2 ;
    @XStreamAlias("Dec")
    String Dec ;
    @XStreamAlias("Dec2")
    String Dec2 ;
    @XStreamAlias("SAcc")
    String SAcc ;

    /**
     * Leaves all 29 fields null, so the setters or XStream must fill them.
     */
    public ScoreResult() {}

    /**
     * Fills 14 fields; Acc, Acc2, S0 to S52 and SAcc2 (15 fields) stay null until they are set
     * separately.
     */
    public ScoreResult(String name, String ID, String age,
                       String week, String testTime, String baseline,
                       String baseline2, String AV, String AV2, String PV,
                       String PV2, String dec, String dec2, String SAcc) {
        // Fields whose parameter differs only in case (Name, Age, Week, Dec, Dec2) are assigned
        // without this; ID, AV, PV, SAcc and the other same-named ones need this, or the parameter
        // would be assigned to itself.
        Name = name;
        this.ID = ID;
        Age = age;
        Week = week;
        this.testTime = testTime;
        this.baseline = baseline;
        this.baseline2 = baseline2;
        this.AV = AV;
        this.AV2 = AV2;
        this.PV = PV;
        this.PV2 = PV2;
        Dec = dec;
        Dec2 = dec2;
        this.SAcc = SAcc;
    }

    /**
     * Each getter returns the stored string unchanged, which is null when it was never set.
     */
    public String getAV() {
        return AV;
    }

    public String getAV2() {
        return AV2;
    }

    public String getAcc() {
        return Acc;
    }

    public String getAcc2() {
        return Acc2;
    }

    public String getAge() {
        return Age;
    }

    public String getBaseline() {
        return baseline;
    }

    public String getBaseline2() {
        return baseline2;
    }

    public String getDec() {
        return Dec;
    }

    public String getDec2() {
        return Dec2;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPV() {
        return PV;
    }

    public String getPV2() {
        return PV2;
    }

    public String getS0() {
        return S0;
    }

    public String getS02() {
        return S02;
    }

    public String getS1() {
        return S1;
    }

    public String getS12() {
        return S12;
    }

    public String getS2() {
        return S2;
    }

    public String getS22() {
        return S22;
    }

    public String getS3() {
        return S3;
    }

    public String getS32() {
        return S32;
    }

    public String getS4() {
        return S4;
    }

    public String getS42() {
        return S42;
    }

    public String getS5() {
        return S5;
    }

    public String getS52() {
        return S52;
    }

    public String getSAcc() {
        return SAcc;
    }

    public String getSAcc2() {
        return SAcc2;
    }

    public String getTestTime() {
        return testTime;
    }

    public String getWeek() {
        return Week;
    }

    /**
     * Setters store the argument as given, with no trimming or validation; null is accepted.
     */
    public void setAV(String aV) {
        AV = aV;
    }

    public void setAV2(String aV2) {
        AV2 = aV2;
    }

    public void setAcc(String acc) {
        Acc = acc;
    }

    public void setAcc2(String acc2) {
        Acc2 = acc2;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setBaseline(String baseline) {
        this.baseline = baseline;
    }

    public void setBaseline2(String baseline2) {
        this.baseline2 = baseline2;
    }

    public void setDec(String dec) {
        Dec = dec;
    }

    public void setDec2(String dec2) {
        Dec2 = dec2;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPV(String pV) {
        PV = pV;
    }

    public void setPV2(String pV2) {
        PV2 = pV2;
    }

    public void setS0(String s0) {
        S0 = s0;
    }

    public void setS02(String s02) {
        S02 = s02;
    }

    public void setS1(String s1) {
        S1 = s1;
    }

    public void setS12(String s12) {
        S12 = s12;
    }

    public void setS2(String s2) {
        S2 = s2;
    }

    public void setS22(String s22) {
        S22 = s22;
    }

    public void setS3(String s3) {
        S3 = s3;
    }

    public void setS32(String s32) {
        S32 = s32;
    }

    public void setS4(String s4) {
        S4 = s4;
    }

    public void setS42(String s42) {
        S42 = s42;
    }

    public void setS5(String s5) {
        S5 = s5;
    }

    public void setS52(String s52) {
        S52 = s52;
    }

    public void setSAcc(String sAcc) {
        SAcc = sAcc;
    }

    public void setSAcc2(String sAcc2) {
        SAcc2 = sAcc2;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setWeek(String week) {
        Week = week;
    }
}
