/*
 * Runs a console tester for one of five messaging roles: LMS, LPM, SlomRepo, QB and RR. main picks
 * the role from the first argument or from a numbered menu, opens that role's service connection
 * with a listener attached, then reads numbered commands until "0" or the end of input. Each
 * command goes, by role, to a process method that fills a message object with placeholder values
 * and with ids from the connection's getNewJalrolorMessageId, then calls one send method. Send
 * failures are logged and printed, but the loop carries on. The LPM LearnerState command also
 * parses an XML file through GetLsoContent and sends its root element.
 */
package eu.jalrolor.CommLayer.CommLibrary;

import eu.jalrolor.comm.entities.exceptions.JalrolorException;
import eu.jalrolor.comm.entities.lms.Learner;
import eu.jalrolor.comm.entities.lms.RetVal;
import eu.jalrolor.comm.entities.lms.ScoreType;
import eu.jalrolor.comm.entities.lpm.Data;
import eu.jalrolor.comm.entities.lpm.LearnerState;
import eu.jalrolor.comm.entities.lpm.LearnerStateOntology;
import eu.jalrolor.comm.entities.lpm.Learners;
import eu.jalrolor.comm.entities.lpm.LmsProfile;
import eu.jalrolor.comm.entities.lpm.UseEnv;
import eu.jalrolor.comm.entities.lpm.UsePerf;
import eu.jalrolor.comm.entities.qb.ReasoningResults;
import eu.jalrolor.comm.entities.rr.Lore;
import eu.jalrolor.comm.entities.rr.Tug;
import eu.jalrolor.comm.entities.rr.TugAck;
import eu.jalrolor.comm.entities.slomRepo.CcmRef;
import eu.jalrolor.comm.entities.slomRepo.CmRef;
import eu.jalrolor.comm.entities.slomRepo.SlomUpdate;
import eu.jalrolor.comm.services.ILpmListener;
import eu.jalrolor.comm.services.IQueryBuilderListener;
import eu.jalrolor.comm.services.IRecommendationRewriterListener;
import eu.jalrolor.comm.services.ISlomRepositoryListener;
import eu.jalrolor.comm.services.impl.LmsListenerImpl;
import eu.jalrolor.comm.services.impl.LpmListenerImpl;
import eu.jalrolor.comm.services.impl.QueryBuilderListenerImpl;
import eu.jalrolor.comm.services.impl.RecommendationRewriterListenerImpl;
import eu.jalrolor.comm.services.impl.SlomRepoListenerImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class Main
{
  // The XMPP server that every role logs into; -Djalrolor.xmppServer=127.0.0.1 points it at this
  // machine.
  private static final String XMPP_SERVER = System.getProperty("jalrolor.xmppServer", "203.0.113.10");

  // One reader for all prompts, so lines it has buffered ahead are read by the next prompt.
  private static final BufferedReader inFromUser = new BufferedReader(new InputStreamReader(System.in));

  /**
   * Picks the role, opens its connection and runs the command loop on it. IOException from reading
   * standard input, and any JalrolorException or URISyntaxException thrown while the connection is
   * opened, propagate out of main.
   */
  public static void main(String[] args)
    throws JalrolorException, IOException, URISyntaxException
  {
    String serviceType = "LMS";

    // Only "LMS" and "LPM" are taken from the command line, in any case. No argument, or any other
    // value such as "QB", falls through to the menu.
    if ((args.length == 0) || ((!args[0].equalsIgnoreCase("LMS")) && (!args[0].equalsIgnoreCase("LPM"))))
    {
      String userResponse = "";
      // This loops until the answer is one of "0" to "5", so serviceType below is always one of
      // the six known values. The end of standard input counts as "0".
      while (!UserResponseIsServiceType(userResponse))
      {
        System.out.println("(1) - LMS");
        System.out.println("(2) - LPM");
        System.out.println("(3) - SlomRepo");
        System.out.println("(4) - QB");
        System.out.println("(5) - RR");
        System.out.println("(0) - exit");
        System.out.print("Service Type? ");
        userResponse = inFromUser.readLine();
        if (userResponse == null)
          userResponse = "0";
      }
      // Each check is independent, but the loop above guarantees that exactly one of them matches.
      if (userResponse.equalsIgnoreCase("0"))
        serviceType = "EXIT";
      if (userResponse.equalsIgnoreCase("1"))
        serviceType = "LMS";
      if (userResponse.equalsIgnoreCase("2"))
        serviceType = "LPM";
      if (userResponse.equalsIgnoreCase("3"))
        serviceType = "SlomRepo";
      if (userResponse.equalsIgnoreCase("4"))
        serviceType = "QB";
      if (userResponse.equalsIgnoreCase("5"))
        serviceType = "RR";
    }
    else
    {
      // The argument keeps the caller's case, for example "lpm". Every later check uses
      // equalsIgnoreCase, so it still selects the LPM branches.
      serviceType = args[0];
    }
    // Choosing "0" in the menu returns before any connection is made, so there is nothing to
    // close.
    if (serviceType.equalsIgnoreCase("EXIT")){
    return;
    }else{
    // Exactly one of the branches below assigns connection, because serviceType holds exactly one
    // of the five service names here.
    JalrolorServiceConnection connection = null;
    if (serviceType.equalsIgnoreCase("LMS")) {
      // Every branch follows the same order: get the role's connection, build its listener around
      // that connection, register the listener with the connection, then call OpenAdvanced.
      connection = LmsServiceConnection.getInstance();
      LmsListenerImpl lmsListener = new LmsListenerImpl((LmsServiceConnection)connection);
      ((LmsServiceConnection)connection).setLmsListener(lmsListener);
      // Each role passes its own short name as both of the first two arguments, then the
      // configured server, port 5222 (the usual XMPP client port) and a fixed address that all
      // five roles share.
      connection.OpenAdvanced("lms", "lms", XMPP_SERVER, 5222, "tsb@203.0.113.10");
    }
    if (serviceType.equalsIgnoreCase("LPM")) {
      connection = LpmServiceConnection.getInstance();
      ILpmListener lpmListener = new LpmListenerImpl((LpmServiceConnection)connection);
      ((LpmServiceConnection)connection).setLpmListener(lpmListener);
      connection.OpenAdvanced("lpm", "lpm", XMPP_SERVER, 5222, "tsb@203.0.113.10");
    }
    if (serviceType.equalsIgnoreCase("SlomRepo")) {
      // The SlomRepo role logs in with the short name "lso", not with its menu name.
      connection = SlomRepoServiceConnection.getInstance();

      ISlomRepositoryListener listener = new SlomRepoListenerImpl((SlomRepoServiceConnection)connection);
      ((SlomRepoServiceConnection)connection).setSlomRepoListener(listener);

      connection.OpenAdvanced("lso", "lso", XMPP_SERVER, 5222, "tsb@203.0.113.10");
    }
    if (serviceType.equalsIgnoreCase("QB")) {
      connection = QueryBuilderServiceConnection.getInstance();
      IQueryBuilderListener listener = new QueryBuilderListenerImpl((QueryBuilderServiceConnection)connection);
      ((QueryBuilderServiceConnection)connection).setQueryBuilderListener(listener);
      connection.OpenAdvanced("qb", "qb", XMPP_SERVER, 5222, "tsb@203.0.113.10");
    }
    if (serviceType.equalsIgnoreCase("RR")) {
      connection = RecommendationRewriterServiceConnection.getInstance();
      IRecommendationRewriterListener listener = new RecommendationRewriterListenerImpl((RecommendationRewriterServiceConnection)connection);
      ((RecommendationRewriterServiceConnection)connection).setRrListener(listener);
      connection.OpenAdvanced("rr", "rr", XMPP_SERVER, 5222, "tsb@203.0.113.10");
    }
    // Starting empty makes the loop body run at least once, so the menu is always shown after
    // connecting.
    String userCommand = "";
    while (!userCommand.equalsIgnoreCase("0")) {
      // The role's menu is printed again before every prompt. Its numbers must stay in step with
      // the matching process method below.
      if (serviceType.equalsIgnoreCase("LMS"))
        printLmsCommands();
      if (serviceType.equalsIgnoreCase("LPM"))
        printLpmCommands();
      if (serviceType.equalsIgnoreCase("SlomRepo"))
        printLsoRepoCommands();
      if (serviceType.equalsIgnoreCase("QB"))
        printQbCommands();
      if (serviceType.equalsIgnoreCase("RR")) {
        printRrCommands();
      }
      System.out.println("(0) - exit");
      System.out.print("Command? ");
      userCommand = inFromUser.readLine();
      // The end of standard input ends the loop like "0".
      if (userCommand == null)
        userCommand = "0";
      // "0" is also handed to the process method, which matches none of its numbers and does
      // nothing. Unknown input likewise sends nothing, and the menu is shown again.
      if (serviceType.equalsIgnoreCase("LMS"))
        processLmsUserCommand(userCommand, (LmsServiceConnection)connection);
      if (serviceType.equalsIgnoreCase("LPM"))
        processLpmUserCommand(userCommand, (LpmServiceConnection)connection);
      if (serviceType.equalsIgnoreCase("SlomRepo"))
        processLsoRepoUserCommand(userCommand, (SlomRepoServiceConnection)connection);
      if (serviceType.equalsIgnoreCase("QB"))
        processQbUserCommand(userCommand, (QueryBuilderServiceConnection)connection);
      if (serviceType.equalsIgnoreCase("RR"))
        processRrUserCommand(userCommand, (RecommendationRewriterServiceConnection)connection);
    }
    // This is reached after "0" or the end of input. An exception thrown out of the loop skips
    // Close.
    connection.Close();
  }
  }

  /**
   * Lists LMS commands 1 to 6, in the same order as the branches of processLmsUserCommand.
   */
  private static void printLmsCommands()
  {
    System.out.println("(1) - User Env Response");
    System.out.println("(2) - User Perf Response");
    System.out.println("(3) - Lore Response");
    System.out.println("(4) - Tug Response");
    System.out.println("(5) - LearnerUpdate CommStyle 0");
    System.out.println("(6) - LearnerUpdate CommStyle 1");
  }

  /**
   * Lists LPM commands 1 to 5, as handled by processLpmUserCommand.
   */
  private static void printLpmCommands()
  {
    System.out.println("(1) - UseEnv Request");
    System.out.println("(2) - UsePerf Request");
    System.out.println("(3) - LmsProfile Request");
    System.out.println("(4) - LearnerUpdate CommStyle 2");
    System.out.println("(5) - SendLearnerState");
  }
  /**
   * Lists RR commands 1 to 3, as handled by processRrUserCommand.
   */
  private static void printRrCommands() {
    System.out.println("(1) - Lore Request");
    System.out.println("(2) - Tug Request");
    System.out.println("(3) - Send TugAckowlegment");
  }
  /**
   * Lists SlomRepo commands 1 and 2, as handled by processLsoRepoUserCommand.
   */
  private static void printLsoRepoCommands() {
    System.out.println("(1) - Send LsoResponse");
    System.out.println("(2) - Send SlomUpdate");
  }
  /**
   * QB offers only command 1.
   */
  private static void printQbCommands() {
    System.out.println("(1) - Send ReasoningResults");
  }

  /**
   * Command "1" only prints a message and sends nothing. Command "2" builds one SlomUpdate that
   * carries one CcmRef and one CmRef, each with a placeholder IRI and updateRequired false. Any
   * other input is ignored.
   */
  private static void processLsoRepoUserCommand(String userCommand, SlomRepoServiceConnection lsoRepo) {
    if (userCommand.equalsIgnoreCase("1"))
      System.out.println("Invalid request type.");
    if (userCommand.equalsIgnoreCase("2")) {
      SlomUpdate slom = new SlomUpdate();
      slom.setmId(lsoRepo.getNewJalrolorMessageId());
      CcmRef ccmRef = new CcmRef();
      ccmRef.setIri("DUMMY IRI");
      ccmRef.setUpdateRequired(false);
      slom.getCcmRef().add(ccmRef);
      CmRef cmRef = new CmRef();
      cmRef.setIri("DUMMY IRI");
      cmRef.setUpdateRequired(false);
      slom.getCmRef().add(cmRef);
      try {
        lsoRepo.sendSlomUpdate(slom);
        System.out.println("LsoRepo SlomUpdate message sent successfully.");
      } catch (JalrolorException ex) {
        // The logger gets no message text, only the exception, and printStackTrace then writes the
        // same exception to standard error. A failed send is therefore reported twice, and the
        // command loop continues.
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
  }
  }
  /**
   * Only "1" does anything: it sends one ReasoningResults with three fresh ids and a fixed text.
   */
  private static void processQbUserCommand(String userCommand, QueryBuilderServiceConnection qb) {
    if (userCommand.equalsIgnoreCase("1")) {
      ReasoningResults results = new ReasoningResults();
      // Each getNewJalrolorMessageId call supplies a separate value, so mId, uId and rId all
      // differ from one another. The same pattern is used for every id field set below.
      results.setmId(qb.getNewJalrolorMessageId());
      results.setuId(qb.getNewJalrolorMessageId());
      results.setRId(qb.getNewJalrolorMessageId());
      results.setResults("Dummy ReasoningResults");
      try {
        qb.sendReasoningResults(results);
        System.out.println("QB Reasoning Results sent successfully.");
      } catch (JalrolorException ex) {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
  }

  /**
   * The three commands are independent ifs, and a single command string can match at most one of
   * them. The lore and tug lists are built fresh each time and each holds one element.
   */
  private static void processRrUserCommand(String userCommand, RecommendationRewriterServiceConnection rr)
  {
    List<Lore> lores;
    if (userCommand.equalsIgnoreCase("1")) {
      lores = new ArrayList<>();
      Lore lore = new Lore();
      lore.setMId(rr.getNewJalrolorMessageId());
      lore.setUId(rr.getNewJalrolorMessageId());
      lore.setRId(rr.getNewJalrolorMessageId());
      // The single priority entry gets a fresh id as its loId and the fixed value 9.
      Lore.LorePrio lorePrio = new Lore.LorePrio();
      lorePrio.setLoId(rr.getNewJalrolorMessageId());
      lorePrio.setValue(9);
      lore.getLorePrio().add(lorePrio);
      lores.add(lore);
      try
      {
        rr.sendLores(lores);
        System.out.println("RR Lore request sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }

    List<Tug> tugs;
    if (userCommand.equalsIgnoreCase("2")) {
      tugs = new ArrayList<>();
      Tug tug = new Tug();
      tug.setMId(rr.getNewJalrolorMessageId());
      // The message type is the fixed value 1, and MData below is also filled with a fresh id
      // string.
      tug.setMType(1);
      tug.setRId(rr.getNewJalrolorMessageId());
      tug.setUId(rr.getNewJalrolorMessageId());
      tug.setMData(rr.getNewJalrolorMessageId());
      tugs.add(tug);
      try
      {
        rr.sendTugs(tugs);
        System.out.println("RR Tug request sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }

    }

    if (userCommand.equalsIgnoreCase("3")) {
      // Unlike commands 1 and 2, the TugAck is sent on its own rather than in a list, and it
      // carries only the three ids.
      TugAck tug = new TugAck();
      tug.setMId(rr.getNewJalrolorMessageId());
      tug.setRId(rr.getNewJalrolorMessageId());
      tug.setUId(rr.getNewJalrolorMessageId());
      try
      {
        rr.sendTugAck(tug);
        System.out.println("RR TugAck sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
  }

  /**
   * Each number builds one request with fresh ids and sends it through its own LPM send method.
   * Commands 1 and 2 wrap the single request in a list.
   */
  private static void processLpmUserCommand(String userCommand, LpmServiceConnection lpm)
  {
    if (userCommand.equalsIgnoreCase("1")) {
      List<UseEnv> useEnvs = new ArrayList<>();
      UseEnv useEnv = new UseEnv();
      useEnv.setMId(lpm.getNewJalrolorMessageId());
      useEnv.setRId(lpm.getNewJalrolorMessageId());
      useEnv.setUId(lpm.getNewJalrolorMessageId());
      // Only the name of the requested data item is set, and it is a fresh id.
      Data data = new Data();
      data.setName(lpm.getNewJalrolorMessageId());
      useEnv.getData().add(data);
      useEnvs.add(useEnv);
      try
      {
        lpm.sendUSEEnvInfo(useEnvs);
        System.out.println("LPM Use Env request sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }

    if (userCommand.equalsIgnoreCase("2")) {
      List<UsePerf> usePerfs = new ArrayList<>();
      UsePerf usePerf = new UsePerf();
      usePerf.setMId(lpm.getNewJalrolorMessageId());
      usePerf.setRId(lpm.getNewJalrolorMessageId());
      usePerf.setUId(lpm.getNewJalrolorMessageId());
      // The LoPerf entry carries only a fresh loId and no score.
      UsePerf.LoPerf loPerf = new UsePerf.LoPerf();
      loPerf.setLoId(lpm.getNewJalrolorMessageId());
      usePerf.getLoPerf().add(loPerf);
      usePerfs.add(usePerf);
      try
      {
        lpm.sendUSEPerfInfo(usePerfs);
        System.out.println("LPM Use Perf request sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }

    if (userCommand.equalsIgnoreCase("3")) {
      // The profile request carries nothing but its message id.
      LmsProfile lmsProfile = new LmsProfile();
      lmsProfile.setMId(lpm.getNewJalrolorMessageId());
      try
      {
        lpm.sendLmsProfile(lmsProfile);
        System.out.println("LPM LmsProfile request sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
    if (userCommand.equalsIgnoreCase("4")) {
      // Learners carries only a message id and is sent through sendPushWithLearnerPolling, which
      // the menu lists as "LearnerUpdate CommStyle 2".
      Learners learners = new Learners();
      learners.setMId(lpm.getNewJalrolorMessageId());
      try
      {
        lpm.sendPushWithLearnerPolling(learners);
        System.out.println("LPM PushWithLearnerPolling request sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
    if (userCommand.equalsIgnoreCase("5")) {
      // The course and user ids are fixed strings, and both update flags are set to true.
      LearnerState learnerState = new LearnerState();
      learnerState.setmId(lpm.getNewJalrolorMessageId());
      learnerState.setCcmUpdateNeeded(true);
      learnerState.setCmUpdateNeeded(true);
      learnerState.setCourseId("943474587");
      learnerState.setuId("intuitelstudent1");
      Element lsoContent = GetLsoContent();
      // When parsing fails, the LearnerState is dropped: nothing is sent and no success line is
      // printed. The only output is the parser's stack trace.
      if (lsoContent != null) {
        LearnerStateOntology lso = new LearnerStateOntology();
        // The ontology content is a one-element list that holds the parsed document's root
        // element.
        lso.setContent(Arrays.asList(new Element[] { lsoContent }));
        learnerState.setLearnerStateOntology(lso);
        try
        {
          lpm.sendLearnerState(learnerState);
          System.out.println("LPM LearnerState sent successfully.");
        }
        catch (JalrolorException ex)
        {
          Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * This parses the file named by -Djalrolor.lsoFile (by default a fixed path) and returns its
   * document element, or null on any parser configuration, parse or I/O failure.
   */
  private static Element GetLsoContent()
  {
    // A new factory is built on every call, so the file is parsed again each time command 5 is
    // chosen, and edits made between commands are picked up.
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    try
    {
      // Do not resolve external entities or DTDs
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // setFeature throws ParserConfigurationException if the factory does not recognise a feature
      // name. The catch below turns that into a null result, so command 5 then sends nothing.
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder db = dbf.newDocumentBuilder();
      // -Djalrolor.lsoFile overrides the default location. The string is passed to
      // DocumentBuilder.parse, which takes it as a URI.
      Document doc = db.parse(System.getProperty("jalrolor.lsoFile", "C:/SVN/Jalrolor/userA/LsoForClDebugging_only_RDF.xml"));

      return doc.getDocumentElement();
    }
    catch (ParserConfigurationException pce) {
      pce.printStackTrace();
    } catch (SAXException se) {
      se.printStackTrace();
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
    // Reached only after one of the three caught exceptions, each of which has already printed its
    // stack trace.
    return null;
  }

  /**
   * Builds LMS responses and learner updates with fresh ids. Responses carry RetVal.OK, and each
   * one is wrapped in a one-element list before it is sent.
   */
  private static void processLmsUserCommand(String userCommand, LmsServiceConnection lms)
  {
    if (userCommand.equalsIgnoreCase("1")) {
      List<eu.jalrolor.comm.entities.lms.UseEnv> useEnvs = new ArrayList<>();
      eu.jalrolor.comm.entities.lms.UseEnv useEnv = new eu.jalrolor.comm.entities.lms.UseEnv();
      useEnv.setMId(lms.getNewJalrolorMessageId());
      useEnv.setRetVal(RetVal.OK);
      useEnv.setUId(lms.getNewJalrolorMessageId());
      // Both the name and the value of the single data item are fresh id strings.
      eu.jalrolor.comm.entities.lms.Data data = new eu.jalrolor.comm.entities.lms.Data();
      data.setName(lms.getNewJalrolorMessageId());
      data.setValue(lms.getNewJalrolorMessageId());
      useEnv.getData().add(data);
      useEnvs.add(useEnv);
      try
      {
        lms.sendUseEnvResponse(useEnvs);
        System.out.println("LMS Use Env response sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }

    if (userCommand.equalsIgnoreCase("2")) {
      List<eu.jalrolor.comm.entities.lms.UsePerf> usePerfs = new ArrayList<>();
      eu.jalrolor.comm.entities.lms.UsePerf usePerf = new eu.jalrolor.comm.entities.lms.UsePerf();
      usePerf.setMId(lms.getNewJalrolorMessageId());
      usePerf.setUId(lms.getNewJalrolorMessageId());
      eu.jalrolor.comm.entities.lms.UsePerf.LoPerf data = new eu.jalrolor.comm.entities.lms.UsePerf.LoPerf();
      data.setLoId(lms.getNewJalrolorMessageId());
      // The score's type and value are also fresh id strings, and the score is attached to the
      // single LoPerf entry.
      ScoreType score = new ScoreType();
      score.setType(lms.getNewJalrolorMessageId());
      score.setValue(lms.getNewJalrolorMessageId());
      data.getScore().add(score);
      usePerf.getLoPerf().add(data);
      usePerfs.add(usePerf);
      try
      {
        lms.sendUsePerfResponse(usePerfs);
        System.out.println("LMS Use Perf response sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }

    if (userCommand.equalsIgnoreCase("3")) {
      List<eu.jalrolor.comm.entities.lms.Lore> lores = new ArrayList<>();
      // The lore response carries only its ids and RetVal.OK, with no further entries.
      eu.jalrolor.comm.entities.lms.Lore lore = new eu.jalrolor.comm.entities.lms.Lore();
      lore.setMId(lms.getNewJalrolorMessageId());
      lore.setUId(lms.getNewJalrolorMessageId());
      lore.setRetVal(RetVal.OK);
      lores.add(lore);
      try
      {
        lms.sendLoreResponse(lores);
        System.out.println("LMS Lore response sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }

    if (userCommand.equalsIgnoreCase("4")) {
      List<eu.jalrolor.comm.entities.lms.Tug> tugs = new ArrayList<>();
      // The tug response sets its ids and RetVal.OK, with a fresh id as its RId.
      eu.jalrolor.comm.entities.lms.Tug tug = new eu.jalrolor.comm.entities.lms.Tug();
      tug.setMId(lms.getNewJalrolorMessageId());
      tug.setUId(lms.getNewJalrolorMessageId());
      tug.setRetVal(RetVal.OK);
      tug.setRId(lms.getNewJalrolorMessageId());
      tugs.add(tug);
      try
      {
        lms.sendTugResponse(tugs);
        System.out.println("LMS Tug response sent successfully.");
      }
      catch (JalrolorException ex)
      {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
    if (userCommand.equalsIgnoreCase("5")) {
      // Uses a fixed learner id, learning object id and time value, and sends them through
      // pullUpdate.
      Learner learner = new Learner();
      learner.setMId(lms.getNewJalrolorMessageId());
      learner.setUId("learner0001");
      learner.setLoId("LO4711");
      learner.setTime(1362575466L);
      try
      {
        lms.pullUpdate(learner);
        System.out.println("LMS pullUpdate sent successfully.");
      }
      catch (JalrolorException ex) {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
    if (userCommand.equalsIgnoreCase("6")) {
      // Builds the same Learner as command 5. The only difference is that it goes out through
      // pushUpdate.
      Learner learner = new Learner();
      learner.setMId(lms.getNewJalrolorMessageId());
      learner.setUId("learner0001");
      learner.setLoId("LO4711");
      learner.setTime(1362575466L);
      try
      {
        lms.pushUpdate(learner);
        System.out.println("LMS pushUpdate sent successfully.");
      }
      catch (JalrolorException ex) {
        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        ex.printStackTrace();
      }
    }
  }

  /**
   * Returns true only for the exact strings "0" to "5", so input such as " 1" or "01" returns
   * false and the menu repeats. The caller replaces a null line with "0" before calling, so
   * userResponse is never null here.
   */
  private static boolean UserResponseIsServiceType(String userResponse)
  {
    if (userResponse.equalsIgnoreCase("0"))
      return true;
    if (userResponse.equalsIgnoreCase("1"))
      return true;
    if (userResponse.equalsIgnoreCase("2"))
      return true;
    if (userResponse.equalsIgnoreCase("3"))
      return true;
    if (userResponse.equalsIgnoreCase("4"))
      return true;
    if (userResponse.equalsIgnoreCase("5"))
       return true;
    return false;
  }
}
