/*
 * Extends EmrInstance with flat info, human, process, download, attribute and query-condition
 * values, and exposes them to ksoap2 as numbered properties so they can be carried in SOAP
 * messages. Indexes 19 to 73 are handled in this class, every other index is passed to the
 * superclass, and getPropertyCount reports 74 slots. getProperty, getPropertyInfo and setProperty
 * must agree on the field at each index, because the serializer pairs the name and type from
 * getPropertyInfo with the value read or written at that same index. register adds the envelope
 * mappings for this class and then for EmrInstance, and the two process timestamps can also be
 * read as formatted text.
 */
package com.cysaria.ksoap.client.fem.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Every field added here is a String, Integer, Date or List reference, and each is reachable
 * through a getter, a setter and one slot of the index-based property methods below.
 */
public class EmrInstanceBO extends EmrInstance implements Serializable {

	/**
	 * The info fields sit at property indexes 19 to 26, the human fields at 27 to 40 and most
	 * process fields at 41 to 60.
	 */
	private String infoHospitalId;

	private String infoHospitalName;

	private String infoSocialNumber;

	private Integer infoState;

	private Date infoCreateTime;

	private Date infoUpdateTime;

	private String infoCreateUser;

	private String infoUpdateUser;

	private String humanId;

	private String humanRealName;

	private String humanSex;

	/**
	 * Birthday and age are kept as plain text, so setProperty stores them through toString with no
	 * date or number parsing.
	 */
	private String humanBirthday;

	private String humanAge;

	private String humanIdentityCard;

	private String humanEmail;

	private String humanMobile;

	private String humanAddress;

	private Integer humanState;

	private Date humanCreateTime;

	private Date humanUpdateTime;

	private String humanCreateUser;

	private String humanUpdateUser;

	private String processId;

	private String processPreId;

	private String processHospitalId;

	private String processHospitalName;

	private String processDictNodeCode;

	private Integer processBeWaiting;

	private Integer processBeRunning;

	private Integer processBeDone;

	private Integer processBeError;

	private Integer processOrderNum;

	private Integer processState;

	private Date processCreateTime;

	private Date processUpdateTime;

	/**
	 * When null, getProcessUpdateTimeString derives the text from processUpdateTime instead, so a
	 * value set here takes priority over the Date.
	 */
	private String processUpdateTimeString;

	/**
	 * When null, getProcessCreateTimeString derives the text from processCreateTime; a value set
	 * here wins even if the Date is also set.
	 */
	private String processCreateTimeString;

	private String processCreateUser;

	private String processUpdateUser;

	private Integer processBeTransfer;

	private Integer processPreBeDone;

	private Integer processPreBeTransfer;

	private Integer processPreBeError;

	private String processPreHospitalId;

	/**
	 * Stays null until addConditionHospitalIdList or setConditionHospitalIdList runs, so readers
	 * of getConditionHospitalIdList must allow for null.
	 */
	private List<String> conditionHospitalIdList;

	/**
	 * Condition start and end times are plain strings at indexes 68 and 69; no parsing or date
	 * check happens in this class.
	 */
	private String conditionStartTime;

	private String conditionEndTime;

	/**
	 * Sent as property index 70 with Integer type, placed after the condition times rather than
	 * with the process fields.
	 */
	private Integer remoteDiagnosisDegree;

	private Integer sequenceStatus;

	private Integer dataDownloadStatus;

	private String dataDownloadAttachmentId;

	private String dataDownloadAttachmentDateDir;

	private String attrClassified;

	private String attrLastDiagnosis;

	private Integer attrBeTest;

	/**
	 * Creates the list lazily on the first call, then appends, so repeated calls accumulate values
	 * in call order. A null or duplicate id is appended like any other value. setProperty index 73
	 * routes each incoming value through here, so two calls with "A" and then "B" leave the list
	 * as [A, B].
	 */
	public void addConditionHospitalIdList(String hospitalId) {
		if (conditionHospitalIdList == null)
			conditionHospitalIdList = new ArrayList<String>();
		conditionHospitalIdList.add(hospitalId);
	}

	public Integer getAttrBeTest() {
		return attrBeTest;
	}

	public String getAttrClassified() {
		return attrClassified;
	}

	public String getAttrLastDiagnosis() {
		return attrLastDiagnosis;
	}

	public String getConditionEndTime() {
		return conditionEndTime;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
	 * object and by the serializer through getProperty index 73.
	 */
	public List<String> getConditionHospitalIdList() {
		return conditionHospitalIdList;
	}

	public String getConditionStartTime() {
		return conditionStartTime;
	}

	public String getDataDownloadAttachmentDateDir() {
		return dataDownloadAttachmentDateDir;
	}

	public String getDataDownloadAttachmentId() {
		return dataDownloadAttachmentId;
	}

	public Integer getDataDownloadStatus() {
		return dataDownloadStatus;
	}

	public String getHumanAddress() {
		return humanAddress;
	}

	public String getHumanAge() {
		return humanAge;
	}

	public String getHumanBirthday() {
		return humanBirthday;
	}

	public Date getHumanCreateTime() {
		return humanCreateTime;
	}

	public String getHumanCreateUser() {
		return humanCreateUser;
	}

	public String getHumanEmail() {
		return humanEmail;
	}

	public String getHumanId() {
		return humanId;
	}

	public String getHumanIdentityCard() {
		return humanIdentityCard;
	}

	public String getHumanMobile() {
		return humanMobile;
	}

	public String getHumanRealName() {
		return humanRealName;
	}

	public String getHumanSex() {
		return humanSex;
	}

	public Integer getHumanState() {
		return humanState;
	}

	public Date getHumanUpdateTime() {
		return humanUpdateTime;
	}

	public String getHumanUpdateUser() {
		return humanUpdateUser;
	}

	public Date getInfoCreateTime() {
		return infoCreateTime;
	}

	public String getInfoCreateUser() {
		return infoCreateUser;
	}

	public String getInfoHospitalId() {
		return infoHospitalId;
	}

	public String getInfoHospitalName() {
		return infoHospitalName;
	}

	public String getInfoSocialNumber() {
		return infoSocialNumber;
	}

	public Integer getInfoState() {
		return infoState;
	}

	public Date getInfoUpdateTime() {
		return infoUpdateTime;
	}

	public String getInfoUpdateUser() {
		return infoUpdateUser;
	}

	public Integer getProcessBeDone() {
		return processBeDone;
	}

	public Integer getProcessBeError() {
		return processBeError;
	}

	public Integer getProcessBeRunning() {
		return processBeRunning;
	}

	public Integer getProcessBeTransfer() {
		return processBeTransfer;
	}

	public Integer getProcessBeWaiting() {
		return processBeWaiting;
	}

	public Date getProcessCreateTime() {
		return processCreateTime;
	}

	/**
	 * Uses a new SimpleDateFormat on each call, so no formatter instance is shared between calls.
	 * The pattern zero-pads every field and uses a 24-hour clock in the default time zone, so 9
	 * seconds past 2 pm prints its time part as "14:00:09". If both the string and the Date are
	 * null, null is returned.
	 */
	public String getProcessCreateTimeString() {
		// Falls back to formatting the date when no explicit string was set
		if (processCreateTimeString == null && processCreateTime != null)
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(processCreateTime);
		return processCreateTimeString;
	}

	public String getProcessCreateUser() {
		return processCreateUser;
	}

	public String getProcessDictNodeCode() {
		return processDictNodeCode;
	}

	public String getProcessHospitalId() {
		return processHospitalId;
	}

	public String getProcessHospitalName() {
		return processHospitalName;
	}

	public String getProcessId() {
		return processId;
	}

	public Integer getProcessOrderNum() {
		return processOrderNum;
	}

	public Integer getProcessPreBeDone() {
		return processPreBeDone;
	}

	public Integer getProcessPreBeError() {
		return processPreBeError;
	}

	public Integer getProcessPreBeTransfer() {
		return processPreBeTransfer;
	}

	public String getProcessPreHospitalId() {
		return processPreHospitalId;
	}

	public String getProcessPreId() {
		return processPreId;
	}

	public Integer getProcessState() {
		return processState;
	}

	public Date getProcessUpdateTime() {
		return processUpdateTime;
	}

	/**
	 * Same rule as the create-time getter: an explicit string is returned as is, otherwise
	 * processUpdateTime is formatted as "yyyy-MM-dd HH:mm:ss", and null comes back only when both
	 * are null.
	 */
	public String getProcessUpdateTimeString() {
		// Falls back to formatting the date when no explicit string was set
		if (processUpdateTimeString == null && processUpdateTime != null)
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(processUpdateTime);
		return processUpdateTimeString;
	}

	public String getProcessUpdateUser() {
		return processUpdateUser;
	}

	/**
	 * Maps a property index to the current value by calling the matching getter, so indexes 71 and
	 * 72 return the formatted fallback text rather than the raw field. Values are returned as
	 * their own types (String, Integer, Date, List), not converted to text here.
	 */
	public Object getProperty(int i) {

		// Every case returns directly, so the switch has no fall-through; an index that matches no
		// case drops to the superclass call after it.
		switch (i) {
		case 19:
			return this.getInfoHospitalId();
		case 20:
			return this.getInfoHospitalName();
		case 21:
			return this.getInfoSocialNumber();
		case 22:
			return this.getInfoState();
		case 23:
			return this.getInfoCreateTime();
		case 24:
			return this.getInfoUpdateTime();
		case 25:
			return this.getInfoCreateUser();
		case 26:
			return this.getInfoUpdateUser();
		case 27:
			return this.getHumanId();
		case 28:
			return this.getHumanRealName();
		case 29:
			return this.getHumanSex();
		case 30:
			return this.getHumanBirthday();
		case 31:
			return this.getHumanAge();
		case 32:
			return this.getHumanIdentityCard();
		case 33:
			return this.getHumanEmail();
		case 34:
			return this.getHumanMobile();
		case 35:
			return this.getHumanAddress();
		case 36:
			return this.getHumanState();
		case 37:
			return this.getHumanCreateTime();
		case 38:
			return this.getHumanUpdateTime();
		case 39:
			return this.getHumanCreateUser();
		case 40:
			return this.getHumanUpdateUser();
		case 41:
			return this.getProcessId();
		case 42:
			return this.getProcessPreId();
		case 43:
			return this.getProcessHospitalId();
		case 44:
			return this.getProcessHospitalName();
		case 45:
			return this.getProcessDictNodeCode();
		case 46:
			return this.getProcessBeWaiting();
		case 47:
			return this.getProcessBeRunning();
		case 48:
			return this.getProcessBeDone();
		case 49:
			return this.getProcessBeError();
		case 50:
			return this.getProcessOrderNum();
		case 51:
			return this.getProcessState();
		case 52:
			return this.getProcessCreateTime();
		case 53:
			return this.getProcessUpdateTime();
		case 54:
			return this.getProcessCreateUser();
		case 55:
			return this.getProcessUpdateUser();
		case 56:
			return this.getProcessBeTransfer();
		case 57:
			return this.getProcessPreBeDone();
		case 58:
			return this.getProcessPreBeTransfer();
		case 59:
			return this.getProcessPreBeError();
		case 60:
			return this.getProcessPreHospitalId();
		case 61:
			return this.getSequenceStatus();
		case 62:
			return this.getDataDownloadStatus();
		case 63:
			return this.getDataDownloadAttachmentId();
		case 64:
			return this.getDataDownloadAttachmentDateDir();
		case 65:
			return this.getAttrClassified();
		case 66:
			return this.getAttrLastDiagnosis();
		case 67:
			return this.getAttrBeTest();
		case 68:
			return this.getConditionStartTime();
		case 69:
			return this.getConditionEndTime();
		case 70:
			return this.getRemoteDiagnosisDegree();
		case 71:
			return this.getProcessCreateTimeString();
		case 72:
			return this.getProcessUpdateTimeString();
		case 73:
			return this.getConditionHospitalIdList();
		}
		// Reached for any index not handled above, including 0 to 18 and any index outside 0 to
		// 73; what the superclass does with those is decided there.
		return super.getProperty(i);
	}

	/**
	 * The count fixes the valid index range at 0 to 73, so adding a field means raising this
	 * number and adding the same new index to getProperty, getPropertyInfo and setProperty.
	 */
	public int getPropertyCount() {
		return 74;
	}

	/**
	 * Fills in the name and type that the serializer pairs with the value at index i. The
	 * hashtable argument is only passed on to the superclass in the default branch.
	 */
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo) {
		// Sets String as the default type first, so cases that only assign a name are typed as
		// String; Integer and Date cases overwrite this before breaking.
		propertyinfo.type = PropertyInfo.STRING_CLASS;
		switch (i) {
		case 19:
			propertyinfo.name = "infoHospitalId";
			break;

		case 20:
			propertyinfo.name = "infoHospitalName";
			break;

		case 21:
			propertyinfo.name = "infoSocialNumber";
			break;

		case 22:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "infoState";
			break;

		case 23:
			// The expression evaluates to Date.class, the same class object that the other
			// Date-typed cases use.
			propertyinfo.type = (new Date()).getClass();
			propertyinfo.name = "infoCreateTime";
			break;

		case 24:
			propertyinfo.type = (new Date()).getClass();
			propertyinfo.name = "infoUpdateTime";
			break;

		case 25:
			propertyinfo.name = "infoCreateUser";
			break;

		case 26:
			propertyinfo.name = "infoUpdateUser";
			break;

		case 27:
			propertyinfo.name = "humanId";
			break;

		case 28:
			propertyinfo.name = "humanRealName";
			break;

		case 29:
			propertyinfo.name = "humanSex";
			break;

		case 30:
			propertyinfo.name = "humanBirthday";
			break;

		case 31:
			propertyinfo.name = "humanAge";
			break;

		case 32:
			propertyinfo.name = "humanIdentityCard";
			break;

		case 33:
			propertyinfo.name = "humanEmail";
			break;

		case 34:
			propertyinfo.name = "humanMobile";
			break;

		case 35:
			propertyinfo.name = "humanAddress";
			break;

		case 36:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "humanState";
			break;

		case 37:
			propertyinfo.type = (new Date()).getClass();
			propertyinfo.name = "humanCreateTime";
			break;

		case 38:
			propertyinfo.type = (new Date()).getClass();
			propertyinfo.name = "humanUpdateTime";
			break;

		case 39:
			propertyinfo.name = "humanCreateUser";
			break;

		case 40:
			propertyinfo.name = "humanUpdateUser";
			break;

		case 41:
			propertyinfo.name = "processId";
			break;

		case 42:
			propertyinfo.name = "processPreId";
			break;

		case 43:
			propertyinfo.name = "processHospitalId";
			break;

		case 44:
			propertyinfo.name = "processHospitalName";
			break;

		case 45:
			propertyinfo.name = "processDictNodeCode";
			break;

		case 46:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processBeWaiting";
			break;

		case 47:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processBeRunning";
			break;

		case 48:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processBeDone";
			break;

		case 49:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processBeError";
			break;

		case 50:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processOrderNum";
			break;

		case 51:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processState";
			break;

		case 52:
			propertyinfo.type = (new Date()).getClass();
			propertyinfo.name = "processCreateTime";
			break;

		case 53:
			propertyinfo.type = (new Date()).getClass();
			propertyinfo.name = "processUpdateTime";
			break;

		case 54:
			propertyinfo.name = "processCreateUser";
			break;

		case 55:
			propertyinfo.name = "processUpdateUser";
			break;

		case 56:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processBeTransfer";
			break;

		case 57:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processPreBeDone";
			break;

		case 58:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processPreBeTransfer";
			break;

		case 59:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "processPreBeError";
			break;

		case 60:
			propertyinfo.name = "processPreHospitalId";
			break;

		case 61:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "sequenceStatus";
			break;

		case 62:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "dataDownloadStatus";
			break;

		case 63:
			propertyinfo.name = "dataDownloadAttachmentId";
			break;

		case 64:
			propertyinfo.name = "dataDownloadAttachmentDateDir";
			break;

		case 65:
			propertyinfo.name = "attrClassified";
			break;

		case 66:
			propertyinfo.name = "attrLastDiagnosis";
			break;

		case 67:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "attrBeTest";
			break;

		case 68:
			propertyinfo.name = "conditionStartTime";
			break;

		case 69:
			propertyinfo.name = "conditionEndTime";
			break;

		case 70:
			propertyinfo.type = PropertyInfo.INTEGER_CLASS;
			propertyinfo.name = "remoteDiagnosisDegree";
			break;

		case 71:
			propertyinfo.name = "processCreateTimeString";
			break;

		case 72:
			propertyinfo.name = "processUpdateTimeString";
			break;

		case 73:
			propertyinfo.name = "conditionHospitalIdList";
			// Declares the element type as String, matching setProperty, which turns each incoming
			// value into a String and appends it to the list.
			propertyinfo.type = (new String()).getClass();
			break;
		default:
			// Indexes handled by the superclass keep whatever type the superclass assigns; the
			// String default set above stays only if the superclass leaves the type as it is.
			super.getPropertyInfo(i, hashtable, propertyinfo);
			break;
		}
	}

	public Integer getRemoteDiagnosisDegree() {
		return remoteDiagnosisDegree;
	}

	public Integer getSequenceStatus() {
		return sequenceStatus;
	}

	/**
	 * Maps the emrInstanceBO element in the service namespace to the runtime class of this object,
	 * so a subclass instance registers its own class. It then registers the EmrInstance mappings
	 * through a new EmrInstance, because objects of that type may appear in the same envelope.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://ws.service.cysaria.com", "emrInstanceBO", this.getClass());
		new EmrInstance().register(envelope);
	}

	public void setAttrBeTest(Integer attrBeTest) {
		this.attrBeTest = attrBeTest;
	}

	public void setAttrClassified(String attrClassified) {
		this.attrClassified = attrClassified;
	}

	public void setAttrLastDiagnosis(String attrLastDiagnosis) {
		this.attrLastDiagnosis = attrLastDiagnosis;
	}

	public void setConditionEndTime(String conditionEndTime) {
		this.conditionEndTime = conditionEndTime;
	}

	/**
	 * Stores the caller's list reference, so later addConditionHospitalIdList calls append to that
	 * same list; passing null resets it so the next add creates a new list.
	 */
	public void setConditionHospitalIdList(List<String> conditionHospitalIdList) {
		this.conditionHospitalIdList = conditionHospitalIdList;
	}

	public void setConditionStartTime(String conditionStartTime) {
		this.conditionStartTime = conditionStartTime;
	}

	public void setDataDownloadAttachmentDateDir(String dataDownloadAttachmentDateDir) {
		this.dataDownloadAttachmentDateDir = dataDownloadAttachmentDateDir;
	}

	public void setDataDownloadAttachmentId(String dataDownloadAttachmentId) {
		this.dataDownloadAttachmentId = dataDownloadAttachmentId;
	}

	public void setDataDownloadStatus(Integer dataDownloadStatus) {
		this.dataDownloadStatus = dataDownloadStatus;
	}

	public void setHumanAddress(String humanAddress) {
		this.humanAddress = humanAddress;
	}

	public void setHumanAge(String humanAge) {
		this.humanAge = humanAge;
	}

	public void setHumanBirthday(String humanBirthday) {
		this.humanBirthday = humanBirthday;
	}

	public void setHumanCreateTime(Date humanCreateTime) {
		this.humanCreateTime = humanCreateTime;
	}

	public void setHumanCreateUser(String humanCreateUser) {
		this.humanCreateUser = humanCreateUser;
	}

	public void setHumanEmail(String humanEmail) {
		this.humanEmail = humanEmail;
	}

	public void setHumanId(String humanId) {
		this.humanId = humanId;
	}

	public void setHumanIdentityCard(String humanIdentityCard) {
		this.humanIdentityCard = humanIdentityCard;
	}

	public void setHumanMobile(String humanMobile) {
		this.humanMobile = humanMobile;
	}

	public void setHumanRealName(String humanRealName) {
		this.humanRealName = humanRealName;
	}

	public void setHumanSex(String humanSex) {
		this.humanSex = humanSex;
	}

	public void setHumanState(Integer humanState) {
		this.humanState = humanState;
	}

	public void setHumanUpdateTime(Date humanUpdateTime) {
		this.humanUpdateTime = humanUpdateTime;
	}

	public void setHumanUpdateUser(String humanUpdateUser) {
		this.humanUpdateUser = humanUpdateUser;
	}

	public void setInfoCreateTime(Date infoCreateTime) {
		this.infoCreateTime = infoCreateTime;
	}

	public void setInfoCreateUser(String infoCreateUser) {
		this.infoCreateUser = infoCreateUser;
	}

	public void setInfoHospitalId(String infoHospitalId) {
		this.infoHospitalId = infoHospitalId;
	}

	public void setInfoHospitalName(String infoHospitalName) {
		this.infoHospitalName = infoHospitalName;
	}

	public void setInfoSocialNumber(String infoSocialNumber) {
		this.infoSocialNumber = infoSocialNumber;
	}

	public void setInfoState(Integer infoState) {
		this.infoState = infoState;
	}

	public void setInfoUpdateTime(Date infoUpdateTime) {
		this.infoUpdateTime = infoUpdateTime;
	}

	public void setInfoUpdateUser(String infoUpdateUser) {
		this.infoUpdateUser = infoUpdateUser;
	}

	public void setProcessBeDone(Integer processBeDone) {
		this.processBeDone = processBeDone;
	}

	public void setProcessBeError(Integer processBeError) {
		this.processBeError = processBeError;
	}

	public void setProcessBeRunning(Integer processBeRunning) {
		this.processBeRunning = processBeRunning;
	}

	public void setProcessBeTransfer(Integer processBeTransfer) {
		this.processBeTransfer = processBeTransfer;
	}

	public void setProcessBeWaiting(Integer processBeWaiting) {
		this.processBeWaiting = processBeWaiting;
	}

	public void setProcessCreateTime(Date processCreateTime) {
		this.processCreateTime = processCreateTime;
	}

	public void setProcessCreateTimeString(String processCreateTimeString) {
		this.processCreateTimeString = processCreateTimeString;
	}

	public void setProcessCreateUser(String processCreateUser) {
		this.processCreateUser = processCreateUser;
	}

	public void setProcessDictNodeCode(String processDictNodeCode) {
		this.processDictNodeCode = processDictNodeCode;
	}

	public void setProcessHospitalId(String processHospitalId) {
		this.processHospitalId = processHospitalId;
	}

	public void setProcessHospitalName(String processHospitalName) {
		this.processHospitalName = processHospitalName;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public void setProcessOrderNum(Integer processOrderNum) {
		this.processOrderNum = processOrderNum;
	}

	public void setProcessPreBeDone(Integer processPreBeDone) {
		this.processPreBeDone = processPreBeDone;
	}

	public void setProcessPreBeError(Integer processPreBeError) {
		this.processPreBeError = processPreBeError;
	}

	public void setProcessPreBeTransfer(Integer processPreBeTransfer) {
		this.processPreBeTransfer = processPreBeTransfer;
	}

	public void setProcessPreHospitalId(String processPreHospitalId) {
		this.processPreHospitalId = processPreHospitalId;
	}

	public void setProcessPreId(String processPreId) {
		this.processPreId = processPreId;
	}

	public void setProcessState(Integer processState) {
		this.processState = processState;
	}

	public void setProcessUpdateTime(Date processUpdateTime) {
		this.processUpdateTime = processUpdateTime;
	}

	public void setProcessUpdateTimeString(String processUpdateTimeString) {
		this.processUpdateTimeString = processUpdateTimeString;
	}

	public void setProcessUpdateUser(String processUpdateUser) {
		this.processUpdateUser = processUpdateUser;
	}

	/**
	 * Converts each incoming value according to the type given by getPropertyInfo. String fields
	 * take obj.toString(), Integer fields parse that text with Integer.parseInt, and Date fields
	 * cast obj directly. A null obj throws NullPointerException in every handled case, text such
	 * as "3.0" or " 3" throws NumberFormatException, and a non-Date value at a Date index throws
	 * ClassCastException.
	 */
	public void setProperty(int i, Object obj) {
		switch (i) {
		case 19:
			setInfoHospitalId(obj.toString());
			break;
		case 20:
			setInfoHospitalName(obj.toString());
			break;
		case 21:
			setInfoSocialNumber(obj.toString());
			break;
		case 22:
			// Parsing the text form accepts both an Integer and a numeric string, so an input of
			// "2" and an input of Integer 2 both store 2.
			setInfoState(Integer.parseInt(obj.toString()));
			break;
		case 23:
			// The cast requires obj to already be a Date; a date sent as text would fail here
			// rather than being parsed.
			setInfoCreateTime((Date) obj);
			break;
		case 24:
			setInfoUpdateTime((Date) obj);
			break;
		case 25:
			setInfoCreateUser(obj.toString());
			break;
		case 26:
			setInfoUpdateUser(obj.toString());
			break;
		case 27:
			setHumanId(obj.toString());
			break;
		case 28:
			setHumanRealName(obj.toString());
			break;
		case 29:
			setHumanSex(obj.toString());
			break;
		case 30:
			setHumanBirthday(obj.toString());
			break;
		case 31:
			setHumanAge(obj.toString());
			break;
		case 32:
			setHumanIdentityCard(obj.toString());
			break;
		case 33:
			setHumanEmail(obj.toString());
			break;
		case 34:
			setHumanMobile(obj.toString());
			break;
		case 35:
			setHumanAddress(obj.toString());
			break;
		case 36:
			// Same conversion as the other Integer indexes: only a plain optionally signed decimal
			// in int range is accepted, so "2147483648" throws instead of wrapping.
			setHumanState(Integer.parseInt(obj.toString()));
			break;
		case 37:
			setHumanCreateTime((Date) obj);
			break;
		case 38:
			setHumanUpdateTime((Date) obj);
			break;
		case 39:
			setHumanCreateUser(obj.toString());
			break;
		case 40:
			setHumanUpdateUser(obj.toString());
			break;
		case 41:
			setProcessId(obj.toString());
			break;
		case 42:
			setProcessPreId(obj.toString());
			break;
		case 43:
			setProcessHospitalId(obj.toString());
			break;
		case 44:
			setProcessHospitalName(obj.toString());
			break;
		case 45:
			setProcessDictNodeCode(obj.toString());
			break;
		case 46:
			setProcessBeWaiting(Integer.parseInt(obj.toString()));
			break;
		case 47:
			setProcessBeRunning(Integer.parseInt(obj.toString()));
			break;
		case 48:
			setProcessBeDone(Integer.parseInt(obj.toString()));
			break;
		case 49:
			setProcessBeError(Integer.parseInt(obj.toString()));
			break;
		case 50:
			setProcessOrderNum(Integer.parseInt(obj.toString()));
			break;
		case 51:
			setProcessState(Integer.parseInt(obj.toString()));
			break;
		case 52:
			// The process Date is stored as given; the string at index 71 is set separately and,
			// once set, wins over this Date when read through getProcessCreateTimeString.
			setProcessCreateTime((Date) obj);
			break;
		case 53:
			setProcessUpdateTime((Date) obj);
			break;
		case 54:
			setProcessCreateUser(obj.toString());
			break;
		case 55:
			setProcessUpdateUser(obj.toString());
			break;
		case 56:
			setProcessBeTransfer(Integer.parseInt(obj.toString()));
			break;
		case 57:
			setProcessPreBeDone(Integer.parseInt(obj.toString()));
			break;
		case 58:
			setProcessPreBeTransfer(Integer.parseInt(obj.toString()));
			break;
		case 59:
			setProcessPreBeError(Integer.parseInt(obj.toString()));
			break;
		case 60:
			setProcessPreHospitalId(obj.toString());
			break;
		case 61:
			setSequenceStatus(Integer.parseInt(obj.toString()));
			break;
		case 62:
			setDataDownloadStatus(Integer.parseInt(obj.toString()));
			break;
		case 63:
			setDataDownloadAttachmentId(obj.toString());
			break;
		case 64:
			setDataDownloadAttachmentDateDir(obj.toString());
			break;
		case 65:
			setAttrClassified(obj.toString());
			break;
		case 66:
			setAttrLastDiagnosis(obj.toString());
			break;
		case 67:
			setAttrBeTest(Integer.parseInt(obj.toString()));
			break;
		case 68:
			setConditionStartTime(obj.toString());
			break;
		case 69:
			setConditionEndTime(obj.toString());
			break;
		case 70:
			setRemoteDiagnosisDegree(Integer.parseInt(obj.toString()));
			break;
		case 71:
			// Setting the string here overrides the formatted fallback, so the getter returns this
			// text even if processCreateTime later changes.
			setProcessCreateTimeString(obj.toString());
			break;
		case 72:
			setProcessUpdateTimeString(obj.toString());
			break;
		case 73:
			// Appends instead of replacing, so each value delivered for index 73 adds one entry
			// and earlier entries stay.
			addConditionHospitalIdList(obj.toString());
			break;
		default:
			// Indexes not handled here, including 0 to 18, are forwarded unchanged to the
			// superclass together with the raw value.
			super.setProperty(i, obj);
			break;
		}
	}

	/**
	 * Holds the value that getProperty and setProperty expose at index 70.
	 */
	public void setRemoteDiagnosisDegree(Integer remoteDiagnosisDegree) {
		this.remoteDiagnosisDegree = remoteDiagnosisDegree;
	}

	/**
	 * Holds the value exposed at index 61; setProperty fills it by parsing the incoming text as an
	 * int.
	 */
	public void setSequenceStatus(Integer sequenceStatus) {
		this.sequenceStatus = sequenceStatus;
	}

}
