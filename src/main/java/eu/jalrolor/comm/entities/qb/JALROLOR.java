/*
 * Root element of the query builder document: one optional ReasoningResults child followed by any
 * number of QueryBuilderOutput entries, in that order. Consumers reach each output through the
 * lazily created list, and each output leads on to its knowledge objects, criteria and didactic
 * factors.
 */
package eu.jalrolor.comm.entities.qb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "reasoningResults", "queryBuilderOutput" })
@XmlRootElement(name = "JALROLOR")
public class JALROLOR {

	// Equals the namespace in this package's schema annotation. Being static, it is not bound to
	// XML.
	public static final String NAMESPACE = "http://www.jalrolor.eu/public/intui_DMQB.xsd";
	@XmlElement(name = "ReasoningResults")
	protected ReasoningResults reasoningResults;

	@XmlElement(name = "QueryBuilderOutput")
	protected List<QueryBuilderOutput> queryBuilderOutput;

	public ReasoningResults getReasoningResults() {
		return this.reasoningResults;
	}

	public void setReasoningResults(final ReasoningResults reasoningResults) {
		this.reasoningResults = reasoningResults;
	}

	// Never returns null. A null stored through the setter is replaced by an empty list here.
	public List<QueryBuilderOutput> getQueryBuilderOutput() {
		if (this.queryBuilderOutput == null) {
			this.queryBuilderOutput = new ArrayList<>();
		}
		return this.queryBuilderOutput;
	}

	public void setQueryBuilderOutput(final List<QueryBuilderOutput> queryBuilderOutput) {
		this.queryBuilderOutput = queryBuilderOutput;
	}

	@Override
	public String toString() {
		return "JALROLOR [reasoningResults=" + this.reasoningResults + ", queryBuilderOutput=" + this.queryBuilderOutput + "]";
	}

}
