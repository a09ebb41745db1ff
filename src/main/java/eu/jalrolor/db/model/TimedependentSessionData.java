/*
 * Maps one timed sample of connection and environment readings. The key carries a learner id,
 * login time and course id in Session_ prefixed columns, plus an update time, so one session can
 * have several rows, one for each distinct update time. Rows are built either through the
 * constructors and setters or in a single step through the static factory. isPkEqualTo matches
 * rows by key only.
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

@Entity
@Table(name = "timedependentsessiondata", catalog = "jalrolor")
public class TimedependentSessionData implements Serializable, IDbItem {

	private TimedependentSessionDataId id;
	/**
	 * Limited to 45 characters by its column mapping. The three Integer readings below may be
	 * null, because their columns declare no non-null rule.
	 */
	private String connectionType;
	private Integer connectionStability;
	private Integer noiseLevel;
	private Integer batteryLevel;

	/**
	 * JPA needs this constructor; every field starts null until the setters fill it.
	 */
	public TimedependentSessionData() {
	}

	public TimedependentSessionData(TimedependentSessionDataId id) {
		this.id = id;
	}

	public TimedependentSessionData(TimedependentSessionDataId id,
			String connectionType, Integer connectionStability,
			Integer noiseLevel, Integer batteryLevel) {
		this.id = id;
		this.connectionType = connectionType;
		this.connectionStability = connectionStability;
		this.noiseLevel = noiseLevel;
		this.batteryLevel = batteryLevel;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// Each override name must match a TimedependentSessionDataId property name. They
			// restate the column settings that class already declares, so the two must be changed
			// together.
			@AttributeOverride(name = "sessionLearnerId", column = @Column(name = "Session_Learner_id", nullable = false, length = 50)),
			@AttributeOverride(name = "sessionLoginTime", column = @Column(name = "Session_LoginTime", nullable = false, length = 19)),
			@AttributeOverride(name = "sessionCourseId", column = @Column(name = "Session_CourseId", nullable = false, length = 10)),
			@AttributeOverride(name = "updateTime", column = @Column(name = "UpdateTime", nullable = false, length = 19)) })
	public TimedependentSessionDataId getId() {
		return this.id;
	}

	public void setId(TimedependentSessionDataId id) {
		this.id = id;
	}

	@Column(name = "ConnectionType", length = 45)
	public String getConnectionType() {
		return this.connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	@Column(name = "ConnectionStability")
	public Integer getConnectionStability() {
		return this.connectionStability;
	}

	public void setConnectionStability(Integer connectionStability) {
		this.connectionStability = connectionStability;
	}

	@Column(name = "NoiseLevel")
	public Integer getNoiseLevel() {
		return this.noiseLevel;
	}

	public void setNoiseLevel(Integer noiseLevel) {
		this.noiseLevel = noiseLevel;
	}

	@Column(name = "BatteryLevel")
	public Integer getBatteryLevel() {
		return this.batteryLevel;
	}

	public void setBatteryLevel(Integer batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	/**
	 * Follows the same key-only rule as Session: it returns false for null or for a non-instance,
	 * and otherwise uses TimedependentSessionDataId.equals. That call needs this row's id to be
	 * non-null.
	 */
	@Override
	public boolean isPkEqualTo(IDbItem comparedItem) {
		if (comparedItem == null) {
			return false;
		}
		if (!getClass().isInstance(comparedItem)) {
			return false;
		}
		TimedependentSessionData item = getClass().cast(comparedItem);
		TimedependentSessionDataId pk = getId();
		if (pk.equals(item.getId())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Builds the key from the first four arguments in the order learner, login time, course,
	 * update time, then passes the rest to the full constructor. Argument order matters, because
	 * type does not tell the two Dates or the Strings apart.
	 */
	public static TimedependentSessionData timedependentSessionData(
		String sessionLearnerId,
		Date sessionLoginTime,
		String sessionCourseId,
		Date updateTime,
		String connectionType,
		Integer connectionStability,
		Integer noiseLevel,
		Integer batteryLevel){
		
		TimedependentSessionDataId dId = new TimedependentSessionDataId(sessionLearnerId, sessionLoginTime, sessionCourseId, updateTime);
		return new TimedependentSessionData(dId, connectionType, connectionStability, noiseLevel, batteryLevel);
	}

}
