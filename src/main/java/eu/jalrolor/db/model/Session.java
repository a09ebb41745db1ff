/*
 * Maps one learner session row: a composite key held in a SessionId, plus the logout time, device
 * details and two free-text learner traits. The key columns are attached through attribute
 * overrides on getId. These restate the names, lengths and non-null rules that SessionId's own
 * getters already declare, so the two places must be changed together. isPkEqualTo lets code that
 * holds rows through the IDbItem type match them by key alone, by delegating to SessionId.equals.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Row of the jalrolor.session table, keyed by learner, login time and course. The mapping
 * annotations sit on the getters, so JPA uses property access. Each getter/setter pair must
 * therefore stay matched.
 */
@Entity
@Table(name = "session", catalog = "jalrolor")
public class Session implements Serializable, IDbItem {

	// TODO At the moment it is annotation based
	// Patch as needed using XML configuration files
	private SessionId id;
	/**
	 * Stays null until a logout is recorded. The column allows null, and the temporal mapping on
	 * its getter stores the value as a timestamp.
	 */
	private Date logoutTime = null;
	private String deviceType;
	private String deviceDpi;
	private Integer deviceVerticalResolution;
	private Integer deviceHorizontalResolution;
	private Date deviceTime;
	private String interactionWillingness;
	private String learningAttitude;


	/**
	 * No-argument constructor that JPA needs to create an instance before it fills the properties
	 * through the setters; every field starts null.
	 */
	public Session() {
	}

	public Session(SessionId id) {
		this.id = id;
	}

	/**
	 * The timeData argument is stored in deviceTime, not in a field of its own. No argument is
	 * checked, so any of them may be null.
	 */
	public Session(SessionId id, Date logoutTime, String deviceType,
			String deviceDpi, Integer deviceVerticalResolution,
			Integer deviceHorizontalResolution, Date timeData, String interactionWillingness, String learningAttitude) {
		this.id = id;
		this.logoutTime = logoutTime;
		this.deviceType = deviceType;
		this.deviceDpi = deviceDpi;
		this.deviceVerticalResolution = deviceVerticalResolution;
		this.deviceHorizontalResolution = deviceHorizontalResolution;
		this.deviceTime = timeData;
		this.interactionWillingness = interactionWillingness;
		this.learningAttitude = learningAttitude;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// Each override name refers to a SessionId property, so renaming a getter there means
			// updating the matching name here as well.
			@AttributeOverride(name = "learnerId", column = @Column(name = "Learner_id", nullable = false, length = 50)),
			@AttributeOverride(name = "loginTime", column = @Column(name = "LoginTime", nullable = false, length = 19)),
			@AttributeOverride(name = "courseId", column = @Column(name = "CourseId", nullable = false, length = 10)) })
	public SessionId getId() {
		return this.id;
	}

	public void setId(SessionId id) {
		this.id = id;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LogoutTime", length = 19)
	public Date getLogoutTime() {
		return this.logoutTime;
	}

	public void setLogoutTime(Date logoutTime) {
		this.logoutTime = logoutTime;
	}

	@Column(name = "DeviceType")
	public String getDeviceType() {
		return this.deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	@Column(name = "DeviceDpi")
	public String getDeviceDpi() {
		return this.deviceDpi;
	}

	public void setDeviceDpi(String deviceDpi) {
		this.deviceDpi = deviceDpi;
	}

	@Column(name = "DeviceVerticalResolution")
	public Integer getDeviceVerticalResolution() {
		return this.deviceVerticalResolution;
	}

	public void setDeviceVerticalResolution(Integer deviceVerticalResolution) {
		this.deviceVerticalResolution = deviceVerticalResolution;
	}

	@Column(name = "DeviceHorizontalResolution")
	public Integer getDeviceHorizontalResolution() {
		return this.deviceHorizontalResolution;
	}

	public void setDeviceHorizontalResolution(
			Integer deviceHorizontalResolution) {
		this.deviceHorizontalResolution = deviceHorizontalResolution;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DeviceTime", length = 19)
	public Date getDeviceTime() {
		return this.deviceTime;
	}

	public void setDeviceTime(Date timeData) {
		this.deviceTime = timeData;
	}
	
	@Column(name = "InteractionWillingness")
	public String getInteractionWillingness() {
		return this.interactionWillingness;
	}

	public void setInteractionWillingness(String interactionWillingness) {
		this.interactionWillingness = interactionWillingness;
	}
	
	@Column(name = "LearningAttitude")
	public String getLearningAttitude() {
		return this.learningAttitude;
	}

	public void setLearningAttitude(String learningAttitude) {
		this.learningAttitude = learningAttitude;
	}

	/**
	 * Compares primary keys only and ignores every other column. It returns false for null and for
	 * an item that is not an instance of this class; subclasses pass the check. This row's id must
	 * be set, because pk.equals is called on it, while a null id on the other item simply gives
	 * false.
	 */
	@Override
	public boolean isPkEqualTo(IDbItem comparedItem) {
		if (comparedItem == null) {
			return false;
		}
		if (!getClass().isInstance(comparedItem)) {
			return false;
		}
		Session item = getClass().cast(comparedItem);
		SessionId pk = getId();
		if (pk.equals(item.getId())) {
			return true;
		} else {
			return false;
		}
	}

}
