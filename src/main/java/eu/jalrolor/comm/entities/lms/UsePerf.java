/*
 * Maps the UsePerf XML element, which holds required uId, mId and rId attributes and repeated
 * LoPerf children. Each LoPerf carries a loId attribute and repeated Score elements. Both levels
 * create their lists on first access and hand out the live list, so a caller builds the tree by
 * adding to what the getters return.
 */
package eu.jalrolor.comm.entities.lms;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "loPerf" })
@XmlRootElement(name = "UsePerf")
public class UsePerf {

    @XmlElement(name = "LoPerf")
    protected List<LoPerf> loPerf;
    @XmlAttribute(name = "uId", required = true)
    protected String uId;
    @XmlAttribute(name = "mId", required = true)
    protected String mId;
    @XmlAttribute(name = "rId", required = true)
    protected String rId;
    
    public List<LoPerf> getLoPerf() {
        if (loPerf == null) {
            loPerf = new ArrayList<LoPerf>();
        }
        return this.loPerf;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String value) {
        this.uId = value;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String value) {
        this.mId = value;
    }


    // A static nested class with no root-element annotation, so JAXB can create it without an
    // outer instance and marshals it only as an item of the LoPerf list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "score" })
    public static class LoPerf {

        @XmlElement(name = "Score")
        protected List<ScoreType> score;
        @XmlAttribute(name = "loId", required = true)
        protected String loId;


		// Null until first access; an empty list marshals no Score elements.
		public List<ScoreType> getScore() {
			if(this.score == null){
				this.score = new ArrayList<ScoreType>();
			}
			return this.score;
		}
        public String getLoId() {
            return loId;
        }
        public void setLoId(String value) {
            this.loId = value;
        }
    }


	public String getRId() {
		return rId;
	}


	public void setRId(String rId) {
		this.rId = rId;
	}
}
