/*
 * Builds one message of each kind and sends it through the connection singletons with a capturing
 * gateway installed. It then deserializes the captured XML with the entity classes and namespace
 * of that kind, to check that the fields survive the trip. Each test installs a new capture on
 * every connection it uses, so last() reads what that connection sent most recently. The LPM test
 * also covers nested options and a learner-state ontology carried as DOM content. The other test
 * covers the LMS, query-builder, rewriter and SLOM repository connections.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.jalrolor.comm.entities.lms.ScoreType;
import eu.jalrolor.comm.entities.lpm.Data;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.LearnerStateOntology;
import eu.jalrolor.comm.entities.lpm.Reflex;
import eu.jalrolor.comm.entities.lpm.ReflexOption;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.qb.ReasoningResults;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.slomRepo.CcmRef;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Each kind of message a service sends comes out of its connection as XML that reads back in its
 * own namespace.
 */
public class MessageRoundTripTest {

    @Test
    public void lpmMessagesReadBack() throws Exception {
        LpmServiceConnection lpm = LpmServiceConnection.getInstance();
        // The capture is installed before any send, so every LPM request below lands in it and
        // none is passed on.
        CapturingGateway gateway = CapturingGateway.install(lpm);

        UseEnv useEnv = new UseEnv();
        useEnv.setMId("m1");
        useEnv.setUId("u1");
        Data data = new Data();
        data.setName("dType");
        data.setValue("Phone");
        useEnv.getData().add(data);
        lpm.sendUSEEnvInfo(useEnv);
        // Reading the XML back in the LPM namespace checks that the message was written in it, and
        // that the data's name and value survive.
        UseEnv readEnv = lpmMessage(gateway.last()).getUseEnv().get(0);
        assertEquals("dType", readEnv.getData().get(0).getName());
        assertEquals("Phone", readEnv.getData().get(0).getValue());

        Reflex reflex = new Reflex();
        reflex.setmId("m2");
        reflex.setuId("u1");
        ReflexOption option = new ReflexOption();
        option.setName("again");
        option.setValue("yes");
        reflex.getOptions().add(option);
        lpm.sendReflex(reflex);
        String reflexXml = gateway.last();
        // The raw XML is checked as well: it must hold an Option element and the option name as a
        // quoted value.
        assertTrue(reflexXml, reflexXml.contains("Option") && reflexXml.contains("\"again\""));
        assertEquals(1, lpmMessage(reflexXml).getReflex().get(0).getOptions().size());

        // The ontology content is a DOM element parsed from a small XML string in a namespace of
        // its own. This shows that foreign markup is embedded in the message and comes back out.
        Element rdf = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<rdf xmlns=\"urn:x\"><about>learner</about></rdf>")))
                .getDocumentElement();
        LearnerStateOntology ontology = new LearnerStateOntology();
        ontology.setContent(Collections.singletonList(rdf));
        LearnerState state = new LearnerState();
        state.setmId("m3");
        state.setuId("u1");
        state.setLearnerStateOntology(ontology);
        lpm.sendLearnerState(state);
        // getStringContent gives the embedded content as text. The check looks only for the inner
        // element, so it does not depend on how the root element and its namespace declaration are
        // written.
        String content = lpmMessage(gateway.last()).getLearnerState().get(0).getLearnerStateOntology().getStringContent();
        assertTrue(content, content.contains("<about>learner</about>"));
    }

    @Test
    public void lmsQbRrAndSlomMessagesReadBack() throws Exception {
        LmsServiceConnection lms = LmsServiceConnection.getInstance();
        CapturingGateway gateway = CapturingGateway.install(lms);
        eu.jalrolor.comm.entities.lms.UsePerf usePerf = new eu.jalrolor.comm.entities.lms.UsePerf();
        usePerf.setMId("m1");
        eu.jalrolor.comm.entities.lms.UsePerf.LoPerf loPerf = new eu.jalrolor.comm.entities.lms.UsePerf.LoPerf();
        loPerf.setLoId("LO1");
        ScoreType score = new ScoreType();
        score.setType("completion");
        score.setValue("80");
        loPerf.getScore().add(score);
        usePerf.getLoPerf().add(loPerf);
        lms.sendUsePerfResponse(Arrays.asList(usePerf));
        // Score rows sit two lists deep, under the performance entry and then its learning object.
        // Reading the first score back checks both levels of nesting.
        ScoreType readScore = SerializationHelper.deserialize(gateway.last(), eu.jalrolor.comm.entities.lms.JALROLOR.class,
                eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE).getUsePerf().get(0).getLoPerf().get(0).getScore().get(0);
        assertEquals("completion", readScore.getType());
        assertEquals("80", readScore.getValue());
        // An empty environment entry is enough here. The check is on the envelope's lmsUri, which
        // must end in /LmsService.
        lms.sendUseEnvResponse(Arrays.asList(new eu.jalrolor.comm.entities.lms.UseEnv()));
        String lmsUri = SerializationHelper.deserialize(gateway.last(), eu.jalrolor.comm.entities.lms.JALROLOR.class,
                eu.jalrolor.comm.entities.lms.JALROLOR.NAMESPACE).getLmsUri();
        assertTrue("the LPM learns where to answer: " + lmsUri, lmsUri != null && lmsUri.endsWith("/LmsService"));

        QueryBuilderServiceConnection qb = QueryBuilderServiceConnection.getInstance();
        // Each connection gets a new capture assigned to the same variable, so last() always reads
        // the connection just used.
        gateway = CapturingGateway.install(qb);
        ReasoningResults results = new ReasoningResults();
        results.setmId("m2");
        results.setuId("u2");
        results.setRId("r2");
        results.setResults("text");
        qb.sendReasoningResults(results);
        // Query-builder output holds a single ReasoningResults rather than a list, in its own
        // namespace.
        ReasoningResults readResults = SerializationHelper.deserialize(gateway.last(), eu.jalrolor.comm.entities.qb.JALROLOR.class,
                eu.jalrolor.comm.entities.qb.JALROLOR.NAMESPACE).getReasoningResults();
        assertEquals("u2", readResults.getuId());
        assertEquals("r2", readResults.getRId());

        RecommendationRewriterServiceConnection rr = RecommendationRewriterServiceConnection.getInstance();
        gateway = CapturingGateway.install(rr);
        Tug tug = new Tug();
        tug.setMId("m3");
        tug.setUId("u3");
        // The rewriter and SLOM repository messages are each checked through one field read back
        // in their own namespace.
        rr.sendTug(tug);
        assertEquals("u3", SerializationHelper.deserialize(gateway.last(), eu.jalrolor.comm.entities.rr.JALROLOR.class,
                eu.jalrolor.comm.entities.rr.JALROLOR.NAMESPACE).getTug().get(0).getUId());

        SlomRepoServiceConnection slom = SlomRepoServiceConnection.getInstance();
        gateway = CapturingGateway.install(slom);
        SlomUpdate update = new SlomUpdate();
        update.setmId("m4");
        CcmRef ref = new CcmRef();
        ref.setIri("iri:1");
        update.getCcmRef().add(ref);
        slom.sendSlomUpdate(update);
        assertEquals("iri:1", SerializationHelper.deserialize(gateway.last(), eu.jalrolor.comm.entities.slomRepo.JALROLOR.class,
                eu.jalrolor.comm.entities.slomRepo.JALROLOR.NAMESPACE).getSlomUpdate().get(0).getCcmRef().get(0).getIri());
    }

    /**
     * All three LPM checks read the captured string through this helper.
     */
    private static eu.jalrolor.comm.entities.lpm.JALROLOR lpmMessage(String xml) throws Exception {
        return SerializationHelper.deserialize(xml, eu.jalrolor.comm.entities.lpm.JALROLOR.class,
                eu.jalrolor.comm.entities.lpm.JALROLOR.NAMESPACE);
    }
}
