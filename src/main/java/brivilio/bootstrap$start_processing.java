/*
 * Compiles every parsed rule in bridging's rules into one stream-mode knowledge base, opens a
 * stateful session on it and publishes the session in brivilio.bootstrap/session. It then binds
 * the UDP socket and starts the listening thread with a consumer holding that session, so received
 * messages reach the rules. A build error stops the call before the socket is opened.
 */
package brivilio;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;
import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseConfiguration;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.builder.impl.KnowledgeBuilderImpl;
import org.drools.conf.EventProcessingOption;
import org.drools.io.ResourceFactory;
import org.drools.lang.descr.PackageDescr;
import org.drools.lang.descr.TypeDeclarationDescr;
import org.drools.rule.builder.dialect.mvel.MVELDialectConfiguration;
import org.drools.runtime.StatefulKnowledgeSession;

import java.util.Map;

// Builds a Drools session from every rule in bridging's rules, keeps it in
// brivilio.bootstrap/session, and feeds it the messages received on host and port.
public final class bootstrap$start_processing extends AFunction {
  public static final Var RULES_VAR = RT.var("brivilio.drools.bridging", "rules");

  public static final Var ACTIONS_VAR = RT.var("brivilio.drools.bridging", "actions");

  public static final Var SESSION_VAR = RT.var("brivilio.bootstrap", "session");

  public static final Var CONNECT_VAR = RT.var("brivilio.udp", "connect");

  public static final Var FEED_MESSAGES_VAR = RT.var("brivilio.udp", "feed-messages");

  public static final Var PRINTLN_VAR = RT.var("clojure.core", "println");

  @Override
  public Object invoke(final Object host, final Object port) {
    // The mvel dialect is made non-strict on this builder before any rule is added, so the setting
    // covers every rule it builds.
    final KnowledgeBuilder builder = KnowledgeBuilderFactory.newKnowledgeBuilder();
    ((MVELDialectConfiguration) ((KnowledgeBuilderImpl) builder).getPackageBuilder()
        .getPackageBuilderConfiguration().getDialectConfiguration("mvel")).setStrict(false);
    // rules is dereferenced once, so later changes to it do not affect this build. Each value is
    // the PackageDescr that parse-rule produced for one defrule.
    final Object rules = ((IDeref) RULES_VAR.getRawRoot()).deref();
    for (ISeq entries = RT.seq(rules); entries != null; entries = entries.next()) {
      final PackageDescr rule = (PackageDescr) ((Map.Entry) entries.first()).getValue();
      // A build records java.lang.Object as the supertype of each declared type, and a later
      // build fails on a declaration that has one: each build starts from the types as declared.
      for (final TypeDeclarationDescr type : rule.getTypeDeclarations()) {
        type.getSuperTypes().clear();
      }
      builder.add(ResourceFactory.newDescrResource(rule), ResourceType.DESCR);
    }
    // The errors of all rules are printed together, and no session is created if any rule fails.
    if (builder.hasErrors()) {
      ((IFn) PRINTLN_VAR.getRawRoot()).invoke(builder.getErrors());
      throw new RuntimeException("Could not build the rules");
    }
    final KnowledgeBaseConfiguration config = KnowledgeBaseFactory.newKnowledgeBaseConfiguration();
    // Stream mode lets the rules treat Message as the event that rule-body declares it to be.
    config.setOption(EventProcessingOption.STREAM);
    final KnowledgeBase base = KnowledgeBaseFactory.newKnowledgeBase(config);
    base.addKnowledgePackages(builder.getKnowledgePackages());
    final StatefulKnowledgeSession session = base.newStatefulKnowledgeSession();
    // The actions global is declared only in rule-body's text, so with no rules there is no global
    // to set. The reference itself is passed, and rule consequences dereference it when they fire.
    if (RT.count(rules) > 0) {
      session.setGlobal("actions", ACTIONS_VAR.getRawRoot());
    }
    // Stored before the socket opens, so shutdown can dispose of this session once the listener
    // runs.
    SESSION_VAR.bindRoot(session);
    ((IFn) CONNECT_VAR.getRawRoot()).invoke(host, port);
    ((IFn) FEED_MESSAGES_VAR.getRawRoot()).invoke(new bootstrap$start_processing$consumer__1412(session));
    return session;
  }
}
