/*
 * Maps the JALROLOR root element, an envelope that groups the payload types of this package. It
 * holds an optional LmsProfile and Authentication, several repeated payload lists and an optional
 * lpmUri attribute. propOrder fixes the order of the child elements in the output, so a new mapped
 * element field must also be listed there or JAXB rejects the class. Each list getter creates its
 * list on first use and returns the live list. Callers fill a message by adding to these lists and
 * then marshalling the root.
 */
package eu.jalrolor.comm.entities.lpm;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lmsProfile", "learner", "learners", "loMapping", "authentication", "usePerf", "useEnv", "lso", "reflex", "learnerState", "slomData"})
@XmlRootElement(name = "JALROLOR")
public class JALROLOR {
	
	public static final String NAMESPACE = "http://www.jalrolor.eu/public/intui_DMLPM.xsd";
	
	// Private, unlike the other fields, but still bound, because field access covers every
	// non-static, non-transient field whatever its visibility.
	@XmlAttribute(name="lpmUri",required=false)
	private String lpmUri;
	
    @XmlElement(name = "LmsProfile")
    protected LmsProfile lmsProfile;

    // Learner and Learners are distinct element names; each list item is written as its own
    // element with no wrapper.
    @XmlElement(name = "Learner")
    protected List<Learner> learner;

    @XmlElement(name = "Learners")
    protected List<Learners> learners;

    @XmlElement(name = "LoMapping")
    protected List<LoMapping> loMapping;

    @XmlElement(name = "Authentication")
    protected Authentication authentication;

    @XmlElement(name = "UsePerf")
    protected List<UsePerf> usePerf;

    @XmlElement(name = "UseEnv")
    protected List<UseEnv> useEnv;

    @XmlElement(name = "Lso")
    protected List<Lso> lso;

    @XmlElement(name = "Reflex")
    protected List<Reflex> reflex;
    
    @XmlElement(name = "LearnerState")
    protected List<LearnerState> learnerState;
    
    @XmlElement(name = "SlomData")
    protected List<SlomData> slomData;

    public LmsProfile getLmsProfile() {
        return lmsProfile;
    }

    public void setLmsProfile(LmsProfile value) {
        this.lmsProfile = value;
    }

    // There is no setter for this list, so callers change its contents through the returned list.
    public List<Learner> getLearner() {
        if (learner == null) {
            learner = new ArrayList<Learner>();
        }
        return this.learner;
    }

    public List<Learners> getLearners() {
        if (learners == null) {
            learners = new ArrayList<Learners>();
        }
        return this.learners;
    }

    public List<LoMapping> getLoMapping() {
        if (loMapping == null) {
            loMapping = new ArrayList<LoMapping>();
        }
        return this.loMapping;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Authentication value) {
        this.authentication = value;
    }

    public List<UsePerf> getUsePerf() {
        if (usePerf == null) {
            usePerf = new ArrayList<UsePerf>();
        }
        return this.usePerf;
    }

    public List<UseEnv> getUseEnv() {
        if (useEnv == null) {
            useEnv = new ArrayList<UseEnv>();
        }
        return this.useEnv;
    }

	public String getLpmUri() {
		return lpmUri;
	}

	public void setLpmUri(String uri) {
		this.lpmUri = uri;
	}

	public List<Lso> getLso() {
		if(lso == null){
			lso = new ArrayList<Lso>();
		}
		return lso;
	}

	// Unlike the earlier lists, these four lists have setters. Passing null leaves the field null,
	// and the next getter call replaces it with a new empty list.
	public void setLso(List<Lso> lso) {
		this.lso = lso;
	}

	public List<Reflex> getReflex() {
		if(reflex == null){
			reflex = new ArrayList<Reflex>();
		}
		return reflex;
	}

	public void setReflex(List<Reflex> reflex) {
		this.reflex = reflex;
	}
	
	public List<LearnerState> getLearnerState()
	{
		if(learnerState == null){
			learnerState = new ArrayList<>();
		}
		return learnerState;
	}

	public void setLearnerState(List<LearnerState> learnerState)
	{
		this.learnerState = learnerState;
	}

	public List<SlomData> getSlomData()
	{
		if(slomData == null){
			slomData = new ArrayList<>();
		}
		return slomData;
	}

	public void setSlomData(List<SlomData> slomData)
	{
		this.slomData = slomData;
	}
	
	

}
