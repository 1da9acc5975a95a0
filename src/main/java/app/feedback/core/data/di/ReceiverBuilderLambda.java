/*
 * Koin definition lambda that Koin invokes with the current Scope and the definition parameters;
 * it ignores the parameters and wraps the scope's RemoteDataSource in a new repository.
 */
package app.feedback.core.data.di;

import app.feedback.core.data.repository.FeedbackRepository;
import app.feedback.core.data.repository.remote.RemoteDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// Factory definition: builds a FeedbackRepository from the RemoteDataSource resolved in the scope.
public final class ReceiverBuilderLambda extends Lambda<FeedbackRepository>
        implements Function2<Scope, DefinitionParameters, FeedbackRepository> {
   /**
    * Shared instance; the lambda keeps no state, so one object can serve every resolution.
    */
   public static final ReceiverBuilderLambda INSTANCE = new ReceiverBuilderLambda();

   public ReceiverBuilderLambda() {
      // Arity 2 matches the Function2 arguments: the scope and the parameters.
      super(2);
   }

   @Override
   public final FeedbackRepository invoke(Scope $receiver, DefinitionParameters it) {
      // Null arguments throw here, before any lookup happens.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Looks up RemoteDataSource with no qualifier and no parameters, so `it` is not forwarded;
      // each call builds a separate repository.
      return new FeedbackRepository((RemoteDataSource)$receiver.get(Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null, null));
   }
}
